package com.app.realSimForWA;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int from_left_in = 2130771997;
        public static final int from_left_out = 2130771998;
        public static final int from_right_in = 2130771999;
        public static final int from_right_out = 2130772000;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int dark_green = 2131034169;
        public static final int green = 2131034216;
        public static final int light_green = 2131034219;
        public static final int light_text = 2131034220;
        public static final int orange = 2131034743;
        public static final int purple_200 = 2131034752;
        public static final int purple_500 = 2131034753;
        public static final int purple_700 = 2131034754;
        public static final int red = 2131034755;
        public static final int teal_200 = 2131034768;
        public static final int teal_700 = 2131034769;
        public static final int white = 2131034774;
        public static final int yellow = 2131034775;

        private color() {
        }
    }

    public static final class drawable {
        public static final int btn_bg = 2131165306;
        public static final int circle = 2131165315;
        public static final int ic_arrow_right = 2131165343;
        public static final int ic_cancel = 2131165344;
        public static final int ic_drop_down = 2131165347;
        public static final int ic_launcher_background = 2131165349;
        public static final int ic_launcher_foreground = 2131165350;
        public static final int ic_search = 2131165358;
        public static final int icon_back = 2131165360;
        public static final int icon_blur_image = 2131165361;
        public static final int icon_copy = 2131165362;
        public static final int icon_cross = 2131165363;
        public static final int icon_language = 2131165364;
        public static final int icon_logo = 2131165365;
        public static final int icon_plus = 2131165366;
        public static final int icon_setting = 2131165367;
        public static final int icon_tick = 2131165368;
        public static final int icon_us_flag = 2131165369;
        public static final int screen_bg = 2131165441;
        public static final int search_box_bg = 2131165442;

        private drawable() {
        }
    }

    public static final class font {
        public static final int open_sans_bold = 2131230720;
        public static final int open_sans_light = 2131230721;
        public static final int open_sans_medium = 2131230722;
        public static final int open_sans_regular = 2131230723;
        public static final int open_sans_semi_bold = 2131230724;

        private font() {
        }
    }

    public static final class id {
        public static final int back = 2131296346;
        public static final int bottomSheet = 2131296354;
        public static final int bottomView = 2131296355;
        public static final int btnAdd = 2131296360;
        public static final int btnCopy = 2131296361;
        public static final int btnCopyCode = 2131296362;
        public static final int btnDelete = 2131296363;
        public static final int btnPurchase = 2131296364;
        public static final int code = 2131296387;
        public static final int contact = 2131296394;
        public static final int detailSection = 2131296421;
        public static final int feature = 2131296454;
        public static final int featureCard = 2131296455;
        public static final int flag = 2131296466;
        public static final int flagCard = 2131296467;
        public static final int flagSection = 2131296468;
        public static final int header = 2131296488;
        public static final int heading = 2131296490;
        public static final int home = 2131296493;
        public static final int how_to_use = 2131296497;
        public static final int language = 2131296518;
        public static final int logo = 2131296529;
        public static final int name = 2131296590;
        public static final int no_record = 2131296603;
        public static final int number = 2131296610;
        public static final int parent = 2131296619;
        public static final int phoneNumber = 2131296628;
        public static final int progress = 2131296634;
        public static final int radio_group = 2131296638;
        public static final int rb_ar = 2131296640;
        public static final int rb_de = 2131296641;
        public static final int rb_en = 2131296642;
        public static final int rb_es = 2131296643;
        public static final int rb_fr = 2131296644;
        public static final int rb_it = 2131296645;
        public static final int rb_ja = 2131296646;
        public static final int rb_nl = 2131296647;
        public static final int rb_pt = 2131296648;
        public static final int rb_tr = 2131296649;
        public static final int rb_tw = 2131296650;
        public static final int rv_Number_List = 2131296659;
        public static final int rv_countries = 2131296660;
        public static final int rv_features = 2131296661;
        public static final int searchBox = 2131296672;
        public static final int searchCard = 2131296673;
        public static final int setting = 2131296701;
        public static final int setting_layout = 2131296702;
        public static final int status = 2131296736;
        public static final int take_free = 2131296756;
        public static final int tick = 2131296773;
        public static final int title = 2131296775;
        public static final int titleSection = 2131296777;
        public static final int tl_swipe_refresh = 2131296779;
        public static final int tv_no_record = 2131296792;
        public static final int user_agreement = 2131296798;
        public static final int verify_code = 2131296799;
        public static final int verify_code_value = 2131296800;
        public static final int web_view = 2131296810;

        private id() {
        }
    }

    public static final class integer {
        public static final int transition_page_duration = 2131361853;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_countries = 2131492892;
        public static final int activity_home = 2131492893;
        public static final int activity_purchase_number = 2131492894;
        public static final int activity_splash = 2131492895;
        public static final int activity_web = 2131492896;
        public static final int custom_progress = 2131492898;
        public static final int item_country = 2131492915;
        public static final int item_feature = 2131492916;
        public static final int item_number = 2131492917;
        public static final int layout_language = 2131492918;
        public static final int layout_settings = 2131492919;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int alert_code_copied = 2131820571;
        public static final int alert_let_cancel = 2131820572;
        public static final int alert_let_review = 2131820573;
        public static final int alert_let_review_title = 2131820574;
        public static final int alert_number_copied = 2131820575;
        public static final int alert_number_deleted = 2131820576;
        public static final int app_name = 2131820578;
        public static final int claim_virtual_number = 2131820589;
        public static final int contact = 2131820612;
        public static final int default_web_client_id = 2131820615;
        public static final int delete = 2131820616;
        public static final int dialog_message = 2131820618;
        public static final int feature_can_cancel = 2131820627;
        public static final int feature_compatible_with = 2131820628;
        public static final int feature_only_one_payment = 2131820629;
        public static final int feature_only_sms_verification = 2131820630;
        public static final int feature_targetted_app_business_name = 2131820631;
        public static final int feature_targetted_app_name = 2131820632;
        public static final int feature_will_be_available = 2131820633;
        public static final int gcm_defaultSenderId = 2131820634;
        public static final int google_api_key = 2131820635;
        public static final int google_app_id = 2131820636;
        public static final int google_crash_reporting_api_key = 2131820637;
        public static final int google_storage_bucket = 2131820638;
        public static final int help = 2131820639;
        public static final int how_to_use = 2131820641;
        public static final int image = 2131820643;
        public static final int language_change_language = 2131820647;
        public static final int language_confirm_change = 2131820648;
        public static final int language_language_name = 2131820649;
        public static final int language_select_ar = 2131820650;
        public static final int language_select_de = 2131820651;
        public static final int language_select_en = 2131820652;
        public static final int language_select_es = 2131820653;
        public static final int language_select_fr = 2131820654;
        public static final int language_select_it = 2131820655;
        public static final int language_select_ja = 2131820656;
        public static final int language_select_language = 2131820657;
        public static final int language_select_nl = 2131820658;
        public static final int language_select_pt = 2131820659;
        public static final int language_select_tr = 2131820660;
        public static final int language_select_tw = 2131820661;
        public static final int no_email_apps_installed = 2131820758;
        public static final int no_new_number = 2131820759;
        public static final int number = 2131820761;
        public static final int number_delete_are_you_sure = 2131820762;
        public static final int number_delete_cancel = 2131820763;
        public static final int number_delete_yes = 2131820764;
        public static final int number_failed_purchasing = 2131820765;
        public static final int number_temp = 2131820766;
        public static final int project_id = 2131820774;
        public static final int purchase_number = 2131820775;
        public static final int select_country = 2131820782;
        public static final int success = 2131820787;
        public static final int take_free = 2131820789;
        public static final int timeout = 2131820791;
        public static final int timeout_status_text = 2131820792;
        public static final int use_agreement = 2131820793;
        public static final int verify_code = 2131820794;
        public static final int verify_code_value = 2131820795;
        public static final int verify_code_value1 = 2131820796;
        public static final int waiting_status_text = 2131820797;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886089;
        public static final int btn_normal_style = 2131887178;
        public static final int btn_normal_unselected_style = 2131887179;
        public static final int btn_small_style = 2131887180;
        public static final int image_icon_extra_large = 2131887181;
        public static final int image_icon_extra_small = 2131887182;
        public static final int image_icon_large = 2131887183;
        public static final int image_icon_normal = 2131887184;
        public static final int image_icon_small = 2131887185;
        public static final int roundedImageView = 2131887186;
        public static final int text_extra_large = 2131887187;
        public static final int text_extra_large_bold = 2131887188;
        public static final int text_extra_large_medium = 2131887189;
        public static final int text_extra_large_semi_bold = 2131887190;
        public static final int text_extra_small = 2131887191;
        public static final int text_extra_small_bold = 2131887192;
        public static final int text_extra_small_medium = 2131887193;
        public static final int text_extra_small_semi_bold = 2131887194;
        public static final int text_large = 2131887195;
        public static final int text_large_bold = 2131887196;
        public static final int text_large_medium = 2131887197;
        public static final int text_large_semi_bold = 2131887198;
        public static final int text_normal = 2131887199;
        public static final int text_normal_bold = 2131887200;
        public static final int text_normal_medium = 2131887201;
        public static final int text_normal_semi_bold = 2131887202;
        public static final int text_small = 2131887203;
        public static final int text_small_bold = 2131887204;
        public static final int text_small_medium = 2131887205;
        public static final int text_small_semi_bold = 2131887206;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
