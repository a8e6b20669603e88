package com.zaltabex.module_user;

public final class R {
    private R() {
    }

    public static final class color {
        public static int bindPhoneBgColor = 2131099708;
        public static int bindPhoneCodeTextColor = 2131099709;
        public static int bindPhoneSubTitleTextColor = 2131099710;
        public static int bindPhoneTextColor = 2131099711;
        public static int bindPhoneTitleTextColor = 2131099712;
        public static int defaultStatusBarColor = 2131099736;
        public static int deleteAccountBgColor = 2131099737;
        public static int deleteAccountCodeTextColor = 2131099738;
        public static int deleteAccountSubTitleTextColor = 2131099739;
        public static int deleteAccountTextColor = 2131099740;
        public static int deleteAccountTitleTextColor = 2131099741;
        public static int dialogTipBgColor = 2131099780;
        public static int dialogTipTextColor = 2131099781;
        public static int dialog_pick_avatar_bg = 2131099784;
        public static int dialog_pick_avatar_text_color = 2131099785;
        public static int editTextColor = 2131099792;
        public static int editTextColorHint = 2131099793;
        public static int forgetPasswordBgColor = 2131099811;
        public static int forgetPasswordCodeTextColor = 2131099812;
        public static int forgetPasswordSubTitleTextColor = 2131099813;
        public static int forgetPasswordTextColor = 2131099814;
        public static int forgetPasswordTitleTextColor = 2131099815;
        public static int loginEditTextColor = 2131099860;
        public static int loginEditTextColorHint = 2131099861;
        public static int loginForgetTextColor = 2131099862;
        public static int loginRegisterTextColor = 2131099863;
        public static int loginStatusBarColor = 2131099864;
        public static int loginTextColor = 2131099865;
        public static int logoutPopupBgColor = 2131099866;
        public static int logoutPopupContentTextColor = 2131099867;
        public static int logoutPopupLeftTextColor = 2131099868;
        public static int logoutPopupRightTextColor = 2131099869;
        public static int logoutPopupTitleTextColor = 2131099870;
        public static int oneKeyLoginTextColor = 2131100531;
        public static int priviceTextColor = 2131100556;
        public static int priviceTextColorHint = 2131100557;
        public static int registerBgColor = 2131100561;
        public static int registerSubTitleTextColor = 2131100562;
        public static int registerTextColor = 2131100563;
        public static int registerTitleTextColor = 2131100564;
        public static int userInfoBgColor = 2131100661;
        public static int userInfoCardBgColor = 2131100662;
        public static int userInfoDeleteTextColor = 2131100663;
        public static int userInfoDownloadTextColor = 2131100664;
        public static int userInfoLogoutTextColor = 2131100665;
        public static int userInfoTitleTextColor = 2131100666;
        public static int userInfoUUIDTextColor = 2131100667;
        public static int userInfoUUIDTitleTextColor = 2131100668;
        public static int userInfoVipDayTextColor = 2131100669;
        public static int userInfoVipDayTitleTextColor = 2131100670;
        public static int userInfoVipIdTextColor = 2131100671;
        public static int userInfoVipIdTitleTextColor = 2131100672;
        public static int userInfoVipLevelTextColor = 2131100673;
        public static int userInfoVipLevelTitleTextColor = 2131100674;
        public static int vipCenterAliPayTextColor = 2131100677;
        public static int vipCenterBuyTextColor = 2131100678;
        public static int vipCenterGoodsTitleTextColor = 2131100679;
        public static int vipCenterPayTextColor = 2131100680;
        public static int vipCenterPaywayTitleTextColor = 2131100681;
        public static int vipCenterSubTextColor = 2131100682;
        public static int vipCenterSubTipTextColor = 2131100683;
        public static int vipCenterTitleTextColor = 2131100684;
        public static int vipCenterWechatPayTextColor = 2131100685;
        public static int vipGoodsPayTextColor = 2131100686;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_auth_btn_onekey = 2131231581;
        public static int bg_auth_btn_orange = 2131231582;
        public static int bg_auth_btn_primary = 2131231583;
        public static int bg_auth_btn_yellow = 2131231584;
        public static int bg_auth_code_input = 2131231585;
        public static int bg_auth_edit = 2131231586;
        public static int bg_auth_get_code = 2131231587;
        public static int bg_auth_input = 2131231588;
        public static int bg_vip_compare = 2131231637;
        public static int bg_vip_compare_header = 2131231638;
        public static int bg_vip_goods_normal = 2131231639;
        public static int bg_vip_goods_selected = 2131231640;
        public static int bg_vip_header = 2131231641;
        public static int bg_vip_member_column = 2131231642;
        public static int bg_vip_origin_price = 2131231643;
        public static int bg_vip_pay_btn = 2131231644;
        public static int ic_auth_back = 2131232277;
        public static int ic_auth_checkbox_check = 2131232278;
        public static int ic_auth_checkbox_off = 2131232279;
        public static int ic_auth_checkbox_on_fill = 2131232280;
        public static int ic_auth_close = 2131232281;
        public static int ic_auth_lock = 2131232282;
        public static int ic_auth_other_line = 2131232283;
        public static int ic_auth_user = 2131232284;
        public static int ic_auth_wechat = 2131232285;
        public static int ic_vip_alipay = 2131232352;
        public static int ic_vip_back = 2131232353;
        public static int ic_vip_check = 2131232354;
        public static int ic_vip_check_big = 2131232355;
        public static int ic_vip_compare_check = 2131232356;
        public static int ic_vip_compare_check2 = 2131232357;
        public static int ic_vip_compare_check3 = 2131232358;
        public static int ic_vip_compare_cross = 2131232359;
        public static int ic_vip_compare_hline = 2131232360;
        public static int ic_vip_compare_vline = 2131232361;
        public static int ic_vip_cross = 2131232362;
        public static int ic_vip_cross_limit = 2131232363;
        public static int ic_vip_pay_checked = 2131232364;
        public static int ic_vip_pay_unchecked = 2131232365;
        public static int ic_vip_section_line = 2131232366;
        public static int ic_vip_wechat = 2131232367;
        public static int module_user_shape_round6 = 2131232672;
        public static int payway_choose_selector = 2131232724;
        public static int selector_auth_checkbox = 2131232742;
        public static int selector_login_checkbox_bg = 2131232743;
        public static int shape_red_dot = 2131232776;
        public static int user_bg_round12 = 2131232970;
        public static int user_bg_round15 = 2131232971;
        public static int user_evaluate_bg = 2131232972;
        public static int user_tip_bg_round16 = 2131232973;
        public static int vip_payway_check_selector = 2131232976;

        private drawable() {
        }
    }

    public static final class id {
        public static int act_user_avatar_civ = 2131361844;
        public static int act_user_avatar_ll = 2131361845;
        public static int btnAliPay = 2131362210;
        public static int btnBack = 2131362211;
        public static int btnBuyKnow = 2131362212;
        public static int btnCancel = 2131362213;
        public static int btnComplete = 2131362214;
        public static int btnConfirm = 2131362215;
        public static int btnDeleteUser = 2131362216;
        public static int btnLogin = 2131362217;
        public static int btnLoginOut = 2131362218;
        public static int btnOneKeyLogin = 2131362219;
        public static int btnPay = 2131362220;
        public static int btnRegister = 2131362221;
        public static int btnSendCode = 2131362222;
        public static int btnWechatPay = 2131362223;
        public static int btn_pay = 2131362225;
        public static int checkView = 2131362257;
        public static int constraintLayout2 = 2131362283;
        public static int cvUserHead = 2131362302;
        public static int etConfirmInputPassword = 2131362364;
        public static int etConfirmInputPhone = 2131362365;
        public static int etInputCode = 2131362368;
        public static int etInputPassword = 2131362369;
        public static int etInputPhone = 2131362370;
        public static int framLayout = 2131362461;
        public static int guide_vip_free = 2131362475;
        public static int guide_vip_member = 2131362476;
        public static int ivAliPayCheck = 2131362513;
        public static int ivAvatar = 2131362514;
        public static int ivBg = 2131362516;
        public static int ivChangePwdStatus = 2131362518;
        public static int ivChangePwdStatus2 = 2131362519;
        public static int ivClose = 2131362525;
        public static int ivFunctionsTitle = 2131362532;
        public static int ivIcon = 2131362533;
        public static int ivImage = 2131362534;
        public static int ivLogo = 2131362536;
        public static int ivSelectedTips = 2131362543;
        public static int ivUserVipStatus = 2131362546;
        public static int ivWechatPayCheck = 2131362547;
        public static int iv_bg = 2131362553;
        public static int iv_dismiss = 2131362564;
        public static int iv_line_left = 2131362576;
        public static int iv_line_right = 2131362577;
        public static int llCheckView = 2131363291;
        public static int llContainer = 2131363292;
        public static int llOtherLogin = 2131363294;
        public static int llWxLogin = 2131363296;
        public static int ll_vip_feature_names = 2131363343;
        public static int myActionBar = 2131363434;
        public static int rclAvatar = 2131363560;
        public static int rclFunctions = 2131363561;
        public static int rclGoods = 2131363562;
        public static int rlContainer = 2131363584;
        public static int rlVipContainer = 2131363586;
        public static int stAboutUs = 2131363696;
        public static int stAllAgreement = 2131363697;
        public static int stClearCache = 2131363698;
        public static int stContactServer = 2131363699;
        public static int stToComment = 2131363701;
        public static int stUserFeedBack = 2131363702;
        public static int stVipContainer = 2131363703;
        public static int textView = 2131363748;
        public static int textView2 = 2131363749;
        public static int textView5 = 2131363750;
        public static int textView6 = 2131363751;
        public static int textView7 = 2131363752;
        public static int topBg = 2131363772;
        public static int tvChildrenPrivacy = 2131363824;
        public static int tvConfirm = 2131363827;
        public static int tvContent = 2131363828;
        public static int tvFirstPrice = 2131363841;
        public static int tvForgetPassword = 2131363842;
        public static int tvGoodsTitle = 2131363855;
        public static int tvInfoDownload = 2131363858;
        public static int tvOpenVip = 2131363865;
        public static int tvOriginPrice = 2131363866;
        public static int tvPayWayTitle = 2131363875;
        public static int tvPrivacy = 2131363880;
        public static int tvRegister = 2131363884;
        public static int tvSelectedTips = 2131363891;
        public static int tvShardId = 2131363894;
        public static int tvSubTitle = 2131363909;
        public static int tvSubscribe = 2131363910;
        public static int tvTip = 2131363912;
        public static int tvTipStr = 2131363913;
        public static int tvTips = 2131363914;
        public static int tvTitle = 2131363915;
        public static int tvUserId = 2131363919;
        public static int tvUserName = 2131363922;
        public static int tvVipDay = 2131363928;
        public static int tvVipLevel = 2131363929;
        public static int tvVipName = 2131363930;
        public static int tvWxLogin = 2131363931;
        public static int tvWxLoginLabel = 2131363932;
        public static int tv_hour = 2131363982;
        public static int tv_minute = 2131363992;
        public static int tv_price = 2131364016;
        public static int tv_second = 2131364028;
        public static int tv_title = 2131365241;
        public static int userInfoContainer = 2131365296;
        public static int v_vip_compare_header = 2131365306;
        public static int v_vip_member_col = 2131365307;
        public static int viewLine = 2131365324;
        public static int vipDayContainer = 2131365339;
        public static int vipLevelContainer = 2131365340;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_bind_phone = 2131558430;
        public static int activity_delete_account = 2131558432;
        public static int activity_forget_password = 2131558437;
        public static int activity_login = 2131558441;
        public static int activity_open_vip = 2131558450;
        public static int activity_register = 2131558455;
        public static int activity_user_info = 2131558465;
        public static int activity_user_setting = 2131558466;
        public static int dialog_delete_user = 2131559824;
        public static int dialog_pick_avatar = 2131559830;
        public static int dialog_privacy_tip = 2131559833;
        public static int dialog_refund_tip = 2131559836;
        public static int dialog_user_tip = 2131559837;
        public static int dialog_vip_pay = 2131559838;
        public static int dialog_vip_subscribe = 2131559839;
        public static int fragment_user_mine = 2131559868;
        public static int module_user_item_avatar = 2131560116;
        public static int vip_desc_item_layou = 2131560195;
        public static int vip_price_item_layout = 2131560196;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int aa_icon_close_look_at = 2131689472;
        public static int aa_icon_to_view = 2131689477;
        public static int icon_default_avatar = 2131689573;
        public static int icon_disclosure = 2131689574;
        public static int icon_futurechoice = 2131689580;
        public static int icon_members_01 = 2131689595;
        public static int icon_members_02 = 2131689596;
        public static int module_user_bg_price = 2131689653;
        public static int module_user_bg_price2 = 2131689654;
        public static int module_user_icon_delete = 2131689655;
        public static int module_user_icon_ggwt = 2131689656;
        public static int module_user_icon_gnyc = 2131689657;
        public static int module_user_icon_hywt = 2131689658;
        public static int module_user_icon_line = 2131689659;
        public static int module_user_icon_lxkf = 2131689660;
        public static int module_user_icon_more = 2131689661;
        public static int module_user_icon_yjfk = 2131689662;
        public static int module_user_img_fkpz = 2131689663;
        public static int module_user_syjc = 2131689664;
        public static int user_bg_background = 2131689698;
        public static int user_bg_login = 2131689699;
        public static int user_bg_tc = 2131689700;
        public static int user_bg_time_f = 2131689701;
        public static int user_btn_account = 2131689702;
        public static int user_btn_account_01 = 2131689703;
        public static int user_btn_cancellation_01 = 2131689704;
        public static int user_btn_confirm = 2131689705;
        public static int user_btn_confirm_01 = 2131689706;
        public static int user_btn_confirm_min = 2131689707;
        public static int user_btn_exit_01 = 2131689708;
        public static int user_btn_inputcode_01 = 2131689709;
        public static int user_btn_keytologin_01 = 2131689710;
        public static int user_btn_loginimmediately_01 = 2131689711;
        public static int user_btn_refused_01 = 2131689712;
        public static int user_btn_registernow_01 = 2131689713;
        public static int user_btn_toobtaincode_01 = 2131689714;
        public static int user_icon_aboutus = 2131689715;
        public static int user_icon_account = 2131689716;
        public static int user_icon_account_01 = 2131689717;
        public static int user_icon_alipaypayment = 2131689718;
        public static int user_icon_choose = 2131689719;
        public static int user_icon_choose_01 = 2131689720;
        public static int user_icon_clearcache = 2131689721;
        public static int user_icon_disclosure = 2131689722;
        public static int user_icon_dismiss = 2131689723;
        public static int user_icon_feedback = 2131689724;
        public static int user_icon_function_01 = 2131689725;
        public static int user_icon_function_02 = 2131689726;
        public static int user_icon_function_03 = 2131689727;
        public static int user_icon_function_04 = 2131689728;
        public static int user_icon_futurechoice = 2131689729;
        public static int user_icon_highpraise = 2131689730;
        public static int user_icon_limit = 2131689731;
        public static int user_icon_membershipcard = 2131689732;
        public static int user_icon_nochoose = 2131689733;
        public static int user_icon_password = 2131689734;
        public static int user_icon_right = 2131689735;
        public static int user_icon_shapewhite_01 = 2131689736;
        public static int user_icon_shutdown_01 = 2131689737;
        public static int user_icon_success_01 = 2131689738;
        public static int user_icon_time_fh_1 = 2131689739;
        public static int user_icon_wechatpay = 2131689740;
        public static int user_img_permanentmember = 2131689741;
        public static int user_img_quartermembership = 2131689742;
        public static int user_img_slogo = 2131689743;
        public static int user_login_other = 2131689744;
        public static int user_login_wechat = 2131689745;
        public static int user_mine_membershipcard_01 = 2131689746;
        public static int user_mine_membershipcard_02 = 2131689747;

        private mipmap() {
        }
    }

    public static final class string {
        public static int user_module_name = 2131887304;

        private string() {
        }
    }

    public static final class style {
        public static int AuthEditAccountStyle = 2131951629;
        public static int AuthEditCodeStyle = 2131951630;
        public static int AuthEditPasswordStyle = 2131951631;
        public static int BaseEditAccountStyle = 2131951909;
        public static int BaseEditCodeStyle = 2131951910;
        public static int BaseEditPasswordStyle = 2131951911;
        public static int ResultDialog = 2131952012;

        private style() {
        }
    }
}
