package com.calmevel.scan.code.login;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int radius = 2130969586;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099693;
        public static final int black_20 = 2131099695;
        public static final int black_3 = 2131099697;
        public static final int black_30 = 2131099698;
        public static final int black_40 = 2131099700;
        public static final int black_50 = 2131099701;
        public static final int black_60 = 2131099703;
        public static final int color_001A3B = 2131100041;
        public static final int color_333333 = 2131100049;
        public static final int color_422323 = 2131100055;
        public static final int color_497BB3 = 2131100057;
        public static final int color_FF8A00 = 2131100075;
        public static final int color_black = 2131100081;
        public static final int color_white = 2131100085;
        public static final int sc_primaryColor = 2131100466;
        public static final int sc_primaryTextColor = 2131100467;
        public static final int screenshot_dialog_button_background_color = 2131100468;
        public static final int screenshot_dialog_button_text_color = 2131100469;
        public static final int transparent = 2131100496;
        public static final int white = 2131100533;
        public static final int white_20 = 2131100537;
        public static final int white_80 = 2131100544;
        public static final int white_90 = 2131100545;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_face_float_center = 2131230856;
        public static final int bg_float_center = 2131230857;
        public static final int bg_float_confirm_btn = 2131230858;
        public static final int bg_float_timer = 2131230859;
        public static final int ic_device_face_1 = 2131231072;
        public static final int ic_device_face_2 = 2131231073;
        public static final int ic_float_btn_bg = 2131231083;
        public static final int ic_float_close = 2131231084;
        public static final int ic_float_face_tips = 2131231085;
        public static final int ic_float_login_instructions = 2131231086;
        public static final int ic_float_qr_code = 2131231088;
        public static final int ic_float_sub_btn = 2131231089;
        public static final int ic_float_tips_one = 2131231090;
        public static final int ic_float_tips_three = 2131231091;
        public static final int ic_float_tips_two = 2131231092;
        public static final int ic_float_window_close = 2131231093;
        public static final int ic_game_float_close = 2131231095;
        public static final int ic_screenshot_icon = 2131231148;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accessibilityBtn = 2131296295;
        public static final int backAppBtn = 2131296423;
        public static final int backAppBtn1 = 2131296424;
        public static final int backAppBtn2 = 2131296425;
        public static final int bannerView = 2131296432;
        public static final int btnLayout = 2131296465;
        public static final int callRootView = 2131296482;
        public static final int callTimeOutRootView = 2131296483;
        public static final int callTimeOutTips1 = 2131296484;
        public static final int callTimeOutTips2 = 2131296485;
        public static final int callTips1 = 2131296486;
        public static final int callTips2 = 2131296487;
        public static final int cancelBtn = 2131296488;
        public static final int closeBtn = 2131296550;
        public static final int closeBtn1 = 2131296551;
        public static final int closeBtn2 = 2131296552;
        public static final int closeBtn3 = 2131296553;
        public static final int closeBtn4 = 2131296554;
        public static final int closeBtn5 = 2131296555;
        public static final int closeFloatBtn = 2131296556;
        public static final int content = 2131296583;
        public static final int contentBg = 2131296584;
        public static final int contentLayout = 2131296585;
        public static final int continueBtn = 2131296590;
        public static final int copyAccount = 2131296595;
        public static final int copyPassword = 2131296598;
        public static final int desc = 2131296649;
        public static final int gifView = 2131296836;
        public static final int imageView = 2131296882;
        public static final int indicatorView = 2131297024;
        public static final int instructionsBtn = 2131297028;
        public static final int lastStep = 2131297094;
        public static final int line2 = 2131297167;
        public static final int line3 = 2131297168;
        public static final int mainBtn = 2131297286;
        public static final int nextStep = 2131297382;
        public static final int okBtn = 2131297396;
        public static final int progressTips = 2131297472;
        public static final int restartCaptureBtn = 2131297537;
        public static final int screenshotBtn = 2131297640;
        public static final int succeedBtn = 2131297783;
        public static final int timeView = 2131297857;
        public static final int timeView1 = 2131297858;
        public static final int timeView2 = 2131297859;
        public static final int tips = 2131297863;
        public static final int title = 2131297870;
        public static final int unLockFaceBtn = 2131298235;
        public static final int verifyFailureOutRootView = 2131298268;
        public static final int verifyRootView = 2131298269;
        public static final int verifySucceedOutRootView = 2131298270;
        public static final int viewPager = 2131298289;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_backgroud_popup_tips = 2131492998;
        public static final int float_await_owner_assist = 2131493053;
        public static final int float_await_owner_authorization = 2131493054;
        public static final int float_close_tips = 2131493055;
        public static final int float_common_dialog = 2131493056;
        public static final int float_copy_account_password = 2131493057;
        public static final int float_face_tips = 2131493058;
        public static final int float_item_banner = 2131493060;
        public static final int float_item_image = 2131493061;
        public static final int float_item_user_boot_one = 2131493062;
        public static final int float_item_user_boot_three = 2131493063;
        public static final int float_item_user_boot_two = 2131493064;
        public static final int float_loading = 2131493065;
        public static final int float_login_game_description = 2131493066;
        public static final int float_login_guide = 2131493067;
        public static final int float_operation_panel = 2131493068;
        public static final int float_owner_assist_time_out = 2131493069;
        public static final int float_owner_scan_failure = 2131493070;
        public static final int float_restart_to_capture = 2131493071;
        public static final int float_scan_qr_code_failure = 2131493072;
        public static final int float_screenshot_progress = 2131493073;
        public static final int float_verify_status = 2131493074;
        public static final int float_verify_status_mini = 2131493075;

        private layout() {
        }
    }

    public static final class string {
        public static final int screenshot_accessibility_desc = 2131821467;
        public static final int screenshot_accessibility_label = 2131821468;

        private string() {
        }
    }

    public static final class style {
        public static final int ScanFloatWindowNoAnim = 2131886416;
        public static final int ScanScreenshotTranslucentStyle = 2131886417;

        private style() {
        }
    }

    public static final class xml {
        public static final int screenshot_accessibility_service_config = 2132017163;

        private xml() {
        }
    }
}
