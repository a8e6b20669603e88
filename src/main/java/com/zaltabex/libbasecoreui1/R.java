package com.zaltabex.libbasecoreui1;

public final class R {
    private R() {
    }

    public static final class style {
        public static int RadioButtonMain = 2131952011;

        private style() {
        }
    }

    public static final class color {
        public static int main_rb_text = 2131100307;

        private color() {
        }
    }

    public static final class drawable {
        public static int feedback_btn_qs_input_22 = 2131232264;
        public static int module_common_app_launcher = 2131232663;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int banner_xx = 2131689481;
        public static int bg_dkts = 2131689483;
        public static int bg_fy = 2131689484;
        public static int bg_ksxx = 2131689485;
        public static int bg_spjx_title = 2131689486;
        public static int bg_tab = 2131689487;
        public static int bg_tc_dkcg = 2131689488;
        public static int bg_wd = 2131689489;
        public static int bg_wsyt = 2131689490;
        public static int btn_bg_ksxx = 2131689492;
        public static int btn_bg_wrs = 2131689493;
        public static int btn_gywm = 2131689496;
        public static int btn_lsjl = 2131689503;
        public static int btn_lxkf = 2131689504;
        public static int btn_qchc = 2131689506;
        public static int btn_wdsc = 2131689510;
        public static int btn_yjfk = 2131689512;
        public static int fgx = 2131689518;
        public static int home_banner = 2131689532;
        public static int home_btn_richang = 2131689534;
        public static int home_btn_wenzhang = 2131689535;
        public static int home_btn_wuyinshipin = 2131689536;
        public static int home_btn_yufa = 2131689537;
        public static int ic_cy = 2131689541;
        public static int icon_bf_fy = 2131689564;
        public static int icon_fh = 2131689577;
        public static int icon_fh_white = 2131689579;
        public static int icon_fy_nor = 2131689582;
        public static int icon_fy_sel = 2131689583;
        public static int icon_fz_fy = 2131689586;
        public static int icon_home_nor = 2131689588;
        public static int icon_home_sel = 2131689589;
        public static int icon_jr = 2131689591;
        public static int icon_more = 2131689597;
        public static int icon_rili = 2131689601;
        public static int icon_sy = 2131689608;
        public static int icon_szsl = 2131689609;
        public static int icon_wd_nor = 2131689611;
        public static int icon_wd_sel = 2131689612;
        public static int icon_xx_nor = 2131689613;
        public static int icon_xx_sel = 2131689614;
        public static int icon_xz_nor = 2131689615;
        public static int icon_xz_sel = 2131689616;
        public static int icon_zhuanh = 2131689617;
        public static int img_1 = 2131689619;
        public static int img_2 = 2131689620;
        public static int img_3 = 2131689621;
        public static int img_4 = 2131689622;
        public static int img_5 = 2131689623;
        public static int img_6 = 2131689624;
        public static int img_spjx_1 = 2131689625;
        public static int img_spjx_2 = 2131689626;
        public static int img_spjx_3 = 2131689627;
        public static int img_spjx_4 = 2131689628;
        public static int img_spjx_5 = 2131689629;
        public static int img_spjx_6 = 2131689630;
        public static int img_spjx_7 = 2131689631;
        public static int img_spjx_8 = 2131689632;
        public static int inupt_fy = 2131689633;
        public static int rl_you = 2131689669;
        public static int rl_zuo = 2131689670;
        public static int title_line = 2131689686;
        public static int user_bg_login = 2131689699;

        private mipmap() {
        }
    }
}
