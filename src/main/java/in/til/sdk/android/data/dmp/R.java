package in.til.sdk.android.data.dmp;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int adSize = 2130903082;
        public static final int adSizes = 2130903083;
        public static final int adUnitId = 2130903084;
        public static final int buttonSize = 2130903189;
        public static final int circleCrop = 2130903249;
        public static final int colorScheme = 2130903338;
        public static final int imageAspectRatio = 2130903644;
        public static final int imageAspectRatioAdjust = 2130903645;
        public static final int scopeUris = 2130904066;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034236;
        public static final int common_google_signin_btn_text_dark_default = 2131034237;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034238;
        public static final int common_google_signin_btn_text_dark_focused = 2131034239;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034240;
        public static final int common_google_signin_btn_text_light = 2131034241;
        public static final int common_google_signin_btn_text_light_default = 2131034242;
        public static final int common_google_signin_btn_text_light_disabled = 2131034243;
        public static final int common_google_signin_btn_text_light_focused = 2131034244;
        public static final int common_google_signin_btn_text_light_pressed = 2131034245;
        public static final int common_google_signin_btn_tint = 2131034246;

        private color() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165340;
        public static final int common_google_signin_btn_icon_dark = 2131165341;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165342;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165343;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165344;
        public static final int common_google_signin_btn_icon_disabled = 2131165345;
        public static final int common_google_signin_btn_icon_light = 2131165346;
        public static final int common_google_signin_btn_icon_light_focused = 2131165347;
        public static final int common_google_signin_btn_icon_light_normal = 2131165348;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165349;
        public static final int common_google_signin_btn_text_dark = 2131165350;
        public static final int common_google_signin_btn_text_dark_focused = 2131165351;
        public static final int common_google_signin_btn_text_dark_normal = 2131165352;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165353;
        public static final int common_google_signin_btn_text_disabled = 2131165354;
        public static final int common_google_signin_btn_text_light = 2131165355;
        public static final int common_google_signin_btn_text_light_focused = 2131165356;
        public static final int common_google_signin_btn_text_light_normal = 2131165357;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165358;
        public static final int googleg_disabled_color_18 = 2131165405;
        public static final int googleg_standard_color_18 = 2131165406;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_container = 2131296345;
        public static final int adjust_height = 2131296348;
        public static final int adjust_width = 2131296349;
        public static final int auto = 2131296372;
        public static final int button = 2131296419;
        public static final int center = 2131296436;
        public static final int dark = 2131296526;
        public static final int icon_only = 2131296695;
        public static final int light = 2131296787;
        public static final int match_parent = 2131296833;
        public static final int none = 2131296926;
        public static final int normal = 2131296927;
        public static final int radio = 2131297003;
        public static final int slide = 2131297128;
        public static final int standard = 2131297155;
        public static final int text = 2131297205;
        public static final int text2 = 2131297206;
        public static final int toolbar = 2131297231;
        public static final int url = 2131297435;
        public static final int wide = 2131297470;
        public static final int wrap_content = 2131297475;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361802;

        private integer() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131886181;
        public static final int common_google_play_services_enable_text = 2131886182;
        public static final int common_google_play_services_enable_title = 2131886183;
        public static final int common_google_play_services_install_button = 2131886184;
        public static final int common_google_play_services_install_text = 2131886185;
        public static final int common_google_play_services_install_title = 2131886186;
        public static final int common_google_play_services_notification_ticker = 2131886188;
        public static final int common_google_play_services_unknown_issue = 2131886189;
        public static final int common_google_play_services_unsupported_text = 2131886190;
        public static final int common_google_play_services_update_button = 2131886191;
        public static final int common_google_play_services_update_text = 2131886192;
        public static final int common_google_play_services_update_title = 2131886193;
        public static final int common_google_play_services_updating_text = 2131886194;
        public static final int common_google_play_services_wear_update_text = 2131886195;
        public static final int common_open_on_phone = 2131886196;
        public static final int common_signin_button_text = 2131886197;
        public static final int common_signin_button_text_long = 2131886198;
        public static final int s1 = 2131886487;
        public static final int s2 = 2131886488;
        public static final int s3 = 2131886489;
        public static final int s4 = 2131886490;
        public static final int s5 = 2131886491;
        public static final int s6 = 2131886492;
        public static final int s7 = 2131886493;

        private string() {
        }
    }

    public static final class style {
        public static final int PsTheme = 2131951984;
        public static final int Theme_IAPTheme = 2131952222;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = new int[]{2130903082, 2130903083, 2130903084};
        public static final int[] LoadingImageView = new int[]{2130903249, 2130903644, 2130903645};
        public static final int[] SignInButton = new int[]{2130903189, 2130903338, 2130904066};

        private styleable() {
        }
    }
}
