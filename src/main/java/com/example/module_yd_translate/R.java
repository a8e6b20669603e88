package com.example.module_yd_translate;

public final class R {

    private R() {
    }


    public static final class drawable {
        public static int anim_speech_record_tr = 2131231351;
        public static int blue_soild_bg = 2131231647;
        public static int fy_btn_bg = 2131232271;
        public static int half_trans = 2131232274;
        public static int sel_audio_play = 2131232738;
        public static int sel_his_select_tr = 2131232739;
        public static int select_all_bg = 2131232740;
        public static int select_delete_bg = 2131232741;
        public static int shape_bg35p00000_blr_16r = 2131232745;
        public static int shape_bg_6f35dc_16r = 2131232746;
        public static int shape_bg_6f35dc_16r2 = 2131232747;
        public static int shape_bg_ede1ff_16r = 2131232748;
        public static int shape_bg_ede1ff_16r2 = 2131232749;
        public static int shape_bg_ede1ff_16r3 = 2131232750;
        public static int shape_bg_f7f2ff_8r = 2131232751;
        public static int shape_bg_fff_tlr_16r = 2131232753;
        public static int shape_say_from_bg = 2131232778;
        public static int shape_say_to_bg = 2131232779;

        private drawable() {
        }
    }


    public static final class mipmap {
        public static int btn_bc_tr = 2131689491;
        public static int btn_jxfanyi_tr = 2131689498;
        public static int btn_pz_tr = 2131689505;
        public static int dhfy_bg = 2131689513;
        public static int dhfy_icon_yy = 2131689514;
        public static int empty_history = 2131689515;
        public static int empty_pzjl = 2131689516;
        public static int fy_btn_nor = 2131689520;
        public static int fy_btn_sel = 2131689521;
        public static int fy_fgx = 2131689522;
        public static int fy_icon_fyjl = 2131689523;
        public static int fy_icon_fyjl_bg = 2131689524;
        public static int fy_icon_fz = 2131689525;
        public static int fy_icon_pzfy = 2131689526;
        public static int fy_icon_pzfy_bg = 2131689527;
        public static int fy_icon_qk = 2131689528;
        public static int fy_icon_sc = 2131689529;
        public static int fy_icon_yy = 2131689530;
        public static int fy_icon_zf = 2131689531;
        public static int home_bg = 2131689533;
        public static int ic_back_icon = 2131689538;
        public static int ic_cancel_tr = 2131689539;
        public static int ic_copy_img_trans_tr = 2131689540;
        public static int ic_del_pic_trans_his_tr = 2131689542;
        public static int ic_del_sel_his_tr = 2131689543;
        public static int ic_empty_history_tr = 2131689544;
        public static int ic_his_nor_tr = 2131689546;
        public static int ic_his_sel_tr = 2131689547;
        public static int ic_mutual_tran_reco1_tr = 2131689549;
        public static int ic_mutual_tran_reco2_tr = 2131689550;
        public static int ic_pic_trans_his_tr = 2131689551;
        public static int ic_play_sound31 = 2131689552;
        public static int ic_play_sound32 = 2131689553;
        public static int ic_sel_all_his_tr = 2131689554;
        public static int ic_speech_item_more_tr = 2131689555;
        public static int ic_trans111 = 2131689556;
        public static int ic_trans_img_tr = 2131689557;
        public static int ic_translate_112 = 2131689558;
        public static int ic_translate_icon_tr = 2131689559;
        public static int icon_chehui_tr = 2131689567;
        public static int icon_copy = 2131689570;
        public static int icon_cw = 2131689571;
        public static int icon_duizhao_tr = 2131689575;
        public static int icon_dz = 2131689576;
        public static int icon_fh_camera = 2131689578;
        public static int icon_fx = 2131689581;
        public static int icon_fy_tr = 2131689584;
        public static int icon_jinru = 2131689590;
        public static int icon_langdu = 2131689592;
        public static int icon_lsjl = 2131689594;
        public static int icon_sc = 2131689602;
        public static int icon_zp_tr = 2131689618;
        public static int tr_btn_pzfy = 2131689693;
        public static int tr_btn_yyfy = 2131689694;
        public static int tr_icon_more = 2131689695;
        public static int tr_icon_zhuanhuan = 2131689696;

        private mipmap() {
        }
    }

}
