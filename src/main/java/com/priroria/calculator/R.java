package com.priroria.calculator;

/**
 * Class defining resource identifiers.
 */
public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int fadeeout = 0x7f01001c;
        public static int fadein = 0x7f01001d;
        public static int segmentdown = 0x7f010030;
        public static int segmentup = 0x7f010031;
        public static int slideup = 0x7f010032;
    }

    public static final class array {
        private array() {
        }

        public static int tax_array = 0x7f030000;
    }

    public static final class attr {
        private attr() {
        }

        public static int zoomage_animateOnReset = 0x7f04053e;
        public static int zoomage_autoCenter = 0x7f04053f;
        public static int zoomage_autoResetMode = 0x7f040540;
        public static int zoomage_doubleTapToZoom = 0x7f040541;
        public static int zoomage_doubleTapToZoomScaleFactor = 0x7f040542;
        public static int zoomage_maxScale = 0x7f040543;
        public static int zoomage_minScale = 0x7f040544;
        public static int zoomage_restrictBounds = 0x7f040545;
        public static int zoomage_translatable = 0x7f040546;
        public static int zoomage_zoomable = 0x7f040547;
    }

    public static final class color {
        private color() {
        }

        public static int bg = 0x7f060021;
        public static int black = 0x7f060022;
        public static int blue = 0x7f060023;
        public static int card_bg = 0x7f060032;
        public static int colorAccent = 0x7f060037;
        public static int colorPrimary = 0x7f060038;
        public static int colorPrimaryDark = 0x7f060039;
        public static int colorPrimaryLite = 0x7f06003a;
        public static int gray = 0x7f060085;
        public static int gray_lite = 0x7f060086;
        public static int green = 0x7f060087;
        public static int ic_launcher_background = 0x7f06008a;
        public static int icon = 0x7f06008b;
        public static int line = 0x7f06008c;
        public static int orange = 0x7f06031e;
        public static int red = 0x7f060327;
        public static int text = 0x7f060334;
        public static int text_dark = 0x7f060335;
        public static int text_lite = 0x7f060336;
        public static int transparent = 0x7f060339;
        public static int white = 0x7f06033a;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_cover = 0x7f08007c;
        public static int border = 0x7f08007d;
        public static int bottom_selector = 0x7f08007e;
        public static int button_bg = 0x7f080088;
        public static int compareone = 0x7f0800b4;
        public static int comparetwo = 0x7f0800b5;
        public static int cover = 0x7f0800b6;
        public static int emidetails = 0x7f0800bc;
        public static int emipart = 0x7f0800bd;
        public static int fade_bg = 0x7f0800be;
        public static int fddetails = 0x7f0800bf;
        public static int flag_arab_emirates = 0x7f0800c0;
        public static int flag_brazil = 0x7f0800c1;
        public static int flag_china = 0x7f0800c2;
        public static int flag_france = 0x7f0800c3;
        public static int flag_germany = 0x7f0800c4;
        public static int flag_india = 0x7f0800c5;
        public static int flag_indonesia = 0x7f0800c6;
        public static int flag_italy = 0x7f0800c7;
        public static int flag_japan = 0x7f0800c8;
        public static int flag_netherland = 0x7f0800c9;
        public static int flag_portugal = 0x7f0800ca;
        public static int flag_russia = 0x7f0800cb;
        public static int flag_south_korea = 0x7f0800cc;
        public static int flag_spain = 0x7f0800cd;
        public static int flag_thailand = 0x7f0800ce;
        public static int flag_turkey = 0x7f0800cf;
        public static int flag_uk = 0x7f0800d0;
        public static int flag_vietnam = 0x7f0800d1;
        public static int folder = 0x7f0800d2;
        public static int gst_btn_bg = 0x7f0800d5;
        public static int history = 0x7f0800d6;
        public static int ic_atm = 0x7f0800d8;
        public static int ic_back = 0x7f0800d9;
        public static int ic_bankfinder = 0x7f0800da;
        public static int ic_calender = 0x7f0800db;
        public static int ic_category = 0x7f0800e2;
        public static int ic_check = 0x7f0800e3;
        public static int ic_close = 0x7f0800e6;
        public static int ic_compare = 0x7f0800e7;
        public static int ic_currencyconvert = 0x7f0800e8;
        public static int ic_delete = 0x7f0800e9;
        public static int ic_emi = 0x7f0800ea;
        public static int ic_equity = 0x7f0800eb;
        public static int ic_fd = 0x7f0800ec;
        public static int ic_feedback = 0x7f0800ed;
        public static int ic_gst = 0x7f0800ee;
        public static int ic_heart = 0x7f0800ef;
        public static int ic_heart_em = 0x7f0800f0;
        public static int ic_home = 0x7f0800f1;
        public static int ic_language = 0x7f0800f3;
        public static int ic_launcher_background = 0x7f0800f4;
        public static int ic_launcher_foreground = 0x7f0800f5;
        public static int ic_loan = 0x7f0800f6;
        public static int ic_lumpsum = 0x7f0800f7;
        public static int ic_menu = 0x7f0800fb;
        public static int ic_moratorium = 0x7f0800fc;
        public static int ic_percent = 0x7f080102;
        public static int ic_policy = 0x7f080103;
        public static int ic_ppf = 0x7f080104;
        public static int ic_rate = 0x7f080105;
        public static int ic_rd = 0x7f080106;
        public static int ic_report = 0x7f080107;
        public static int ic_roi = 0x7f080108;
        public static int ic_share = 0x7f08010a;
        public static int ic_simpleinterset = 0x7f08010b;
        public static int ic_sip = 0x7f08010c;
        public static int ic_swp = 0x7f08010d;
        public static int ic_tax = 0x7f08010e;
        public static int ic_vat_icon = 0x7f08010f;
        public static int input_bg = 0x7f080112;
        public static int item_selected = 0x7f080113;
        public static int loaneligibilty = 0x7f080114;
        public static int logo = 0x7f080115;
        public static int lumpsumdetail = 0x7f080116;
        public static int more_app = 0x7f080135;
        public static int nointernet = 0x7f08015c;
        public static int one = 0x7f08016c;
        public static int ppfdetails = 0x7f08016d;
        public static int progress_layer = 0x7f08016e;
        public static int rddetails = 0x7f08016f;
        public static int round_border = 0x7f080170;
        public static int round_corner = 0x7f080171;
        public static int sample_ad = 0x7f080173;
        public static int savingdetails = 0x7f080174;
        public static int simpledetails = 0x7f080175;
        public static int sipdetails = 0x7f080176;
        public static int swpdetail = 0x7f080177;
        public static int tax = 0x7f080178;
        public static int three = 0x7f08017a;
        public static int toggle = 0x7f08017b;
        public static int togglewidget = 0x7f08017c;
        public static int trans_bg = 0x7f08017f;
        public static int two = 0x7f080180;
        public static int white_bg = 0x7f080181;
    }

    public static final class font {
        private font() {
        }

        public static int avenir_next_demi = 0x7f090000;
        public static int avenir_next_medium = 0x7f090001;
        public static int avenir_next_regular = 0x7f090002;
        public static int bold = 0x7f090003;
        public static int code = 0x7f090004;
        public static int ionicons = 0x7f090005;
        public static int light = 0x7f090006;
        public static int medium = 0x7f090007;
        public static int poppins = 0x7f090008;
        public static int poppins_bold = 0x7f090009;
        public static int poppins_light = 0x7f09000a;
        public static int poppins_medium = 0x7f09000b;
        public static int poppins_semibold = 0x7f09000c;
        public static int regular = 0x7f09000d;
        public static int rubik = 0x7f09000e;
    }

    public static final class id {
        private id() {
        }

        public static int ALWAYS = 0x7f0a0001;
        public static int Balance = 0x7f0a0004;
        public static int Interest = 0x7f0a0007;
        public static int InvestmentAmoount = 0x7f0a0008;
        public static int InvestmentAmount = 0x7f0a0009;
        public static int Matuirtydate = 0x7f0a000b;
        public static int MaturityValue = 0x7f0a000c;
        public static int NEVER = 0x7f0a000d;
        public static int OVER = 0x7f0a000f;
        public static int Share = 0x7f0a0015;
        public static int UNDER = 0x7f0a0018;
        public static int ad_advertiser = 0x7f0a0053;
        public static int ad_body = 0x7f0a0054;
        public static int ad_call_to_action = 0x7f0a0055;
        public static int ad_choices_container = 0x7f0a0056;
        public static int ad_headline = 0x7f0a0057;
        public static int ad_icon = 0x7f0a0058;
        public static int ad_media = 0x7f0a0059;
        public static int ad_price = 0x7f0a005a;
        public static int ad_stars = 0x7f0a005b;
        public static int ad_store = 0x7f0a005c;
        public static int amount = 0x7f0a0065;
        public static int appTitle = 0x7f0a006a;
        public static int apply = 0x7f0a006b;
        public static int article_text = 0x7f0a006d;
        public static int article_txtContainer = 0x7f0a006e;
        public static int article_webview = 0x7f0a006f;
        public static int banner = 0x7f0a0079;
        public static int banner_top = 0x7f0a007f;
        public static int blur = 0x7f0a0087;
        public static int btn_atm = 0x7f0a0094;
        public static int btn_bank = 0x7f0a0095;
        public static int btn_compare_loan = 0x7f0a0096;
        public static int btn_currency_convert = 0x7f0a0097;
        public static int btn_eight = 0x7f0a0098;
        public static int btn_emi = 0x7f0a0099;
        public static int btn_equity = 0x7f0a009a;
        public static int btn_fd = 0x7f0a009b;
        public static int btn_five = 0x7f0a009c;
        public static int btn_four = 0x7f0a009d;
        public static int btn_gst = 0x7f0a009e;
        public static int btn_loan = 0x7f0a009f;
        public static int btn_loan_eligibility = 0x7f0a00a0;
        public static int btn_lumpsum = 0x7f0a00a1;
        public static int btn_moratorium = 0x7f0a00a2;
        public static int btn_nine = 0x7f0a00a3;
        public static int btn_one = 0x7f0a00a4;
        public static int btn_point = 0x7f0a00a5;
        public static int btn_ppf = 0x7f0a00a6;
        public static int btn_rd = 0x7f0a00a7;
        public static int btn_roi = 0x7f0a00a8;
        public static int btn_seven = 0x7f0a00a9;
        public static int btn_simple_compound = 0x7f0a00aa;
        public static int btn_six = 0x7f0a00ab;
        public static int btn_systematic_investment_plan = 0x7f0a00ac;
        public static int btn_systematic_withdrawal_plan = 0x7f0a00ad;
        public static int btn_tax = 0x7f0a00ae;
        public static int btn_three = 0x7f0a00af;
        public static int btn_two = 0x7f0a00b0;
        public static int btn_vat = 0x7f0a00b1;
        public static int btn_zero = 0x7f0a00b2;
        public static int buttonContainer = 0x7f0a00b4;
        public static int calculateButton = 0x7f0a00b7;
        public static int cancel = 0x7f0a00b9;
        public static int cancel_action = 0x7f0a00ba;
        public static int canceling = 0x7f0a00bc;
        public static int chartButton = 0x7f0a00c8;
        public static int clear_all = 0x7f0a00cd;
        public static int contactType = 0x7f0a00e4;
        public static int contact_submit_loader = 0x7f0a00e5;
        public static int contact_submit_text = 0x7f0a00e6;
        public static int contact_toolbar = 0x7f0a00e7;
        public static int currency = 0x7f0a00f1;
        public static int cv_no = 0x7f0a00f6;
        public static int cv_rate = 0x7f0a00f7;
        public static int cv_video_thumb = 0x7f0a00f8;
        public static int cv_yes = 0x7f0a00f9;
        public static int date = 0x7f0a00fb;
        public static int delete = 0x7f0a0101;
        public static int drawer_layout = 0x7f0a011b;
        public static int edtEmailReport = 0x7f0a0125;
        public static int edtMessageReport = 0x7f0a0126;
        public static int eligibility = 0x7f0a0128;
        public static int eligibleemi = 0x7f0a0129;
        public static int eligibleloan = 0x7f0a012a;
        public static int emi = 0x7f0a012c;
        public static int emi1 = 0x7f0a012d;
        public static int emi2 = 0x7f0a012e;
        public static int emidifference = 0x7f0a012f;
        public static int emiofloan = 0x7f0a0130;
        public static int error_main = 0x7f0a0137;
        public static int error_title = 0x7f0a0138;
        public static int fab_expand_menu_button = 0x7f0a013d;
        public static int fab_label = 0x7f0a013e;
        public static int finaldate = 0x7f0a0144;
        public static int footer = 0x7f0a014d;
        public static int frame = 0x7f0a0150;
        public static int gstamount = 0x7f0a015c;
        public static int header = 0x7f0a015e;
        public static int help = 0x7f0a0160;
        public static int historyDate = 0x7f0a0163;
        public static int historyList = 0x7f0a0164;
        public static int historyPrincipal = 0x7f0a0165;
        public static int home_user_profile = 0x7f0a0168;
        public static int image = 0x7f0a0172;
        public static int income = 0x7f0a0178;
        public static int interest = 0x7f0a017c;
        public static int interestAmount = 0x7f0a017d;
        public static int interestEditText = 0x7f0a017e;
        public static int interestValue = 0x7f0a017f;
        public static int interestamoount = 0x7f0a0180;
        public static int interestamoount1 = 0x7f0a0181;
        public static int interestamoount2 = 0x7f0a0182;
        public static int interestdifference = 0x7f0a0183;
        public static int intro_indicator = 0x7f0a0184;
        public static int intro_next = 0x7f0a0185;
        public static int intro_skip = 0x7f0a0186;
        public static int investment = 0x7f0a0187;
        public static int investmentEditText = 0x7f0a0188;
        public static int item_category_cover = 0x7f0a018c;
        public static int item_category_title = 0x7f0a018d;
        public static int item_intro_bg = 0x7f0a018e;
        public static int item_intro_cover = 0x7f0a018f;
        public static int item_intro_details = 0x7f0a0190;
        public static int item_intro_title = 0x7f0a0191;
        public static int item_language_icon = 0x7f0a0192;
        public static int item_language_selected = 0x7f0a0193;
        public static int item_language_title = 0x7f0a0194;
        public static int item_ppf_balance = 0x7f0a0195;
        public static int item_ppf_interest = 0x7f0a0196;
        public static int item_ppf_investment = 0x7f0a0197;
        public static int item_ppf_year = 0x7f0a0198;
        public static int language_done = 0x7f0a019d;
        public static int layout_clear = 0x7f0a01a0;
        public static int layout_clearValue = 0x7f0a01a1;
        public static int layout_close_dialog = 0x7f0a01a2;
        public static int layout_dialog_main = 0x7f0a01a3;
        public static int layout_main = 0x7f0a01a4;
        public static int linearLayout = 0x7f0a01ac;
        public static int linearLayout2 = 0x7f0a01ad;
        public static int linksMethod = 0x7f0a01ae;
        public static int llbottom = 0x7f0a01b1;
        public static int llparent = 0x7f0a01b2;
        public static int llprice = 0x7f0a01b3;
        public static int loader = 0x7f0a01b4;
        public static int loader_article = 0x7f0a01b5;
        public static int loan = 0x7f0a01b6;
        public static int main = 0x7f0a01b9;
        public static int main_userName = 0x7f0a01ba;
        public static int main_userProfile = 0x7f0a01bb;
        public static int mainlinear = 0x7f0a01bc;
        public static int maturityAmount = 0x7f0a01d6;
        public static int month = 0x7f0a01e0;
        public static int months = 0x7f0a01e7;
        public static int nameid = 0x7f0a0201;
        public static int naming = 0x7f0a0202;
        public static int native_ad = 0x7f0a0203;
        public static int native_ad_body = 0x7f0a0204;
        public static int native_ad_call_to_action = 0x7f0a0205;
        public static int native_ad_container = 0x7f0a0206;
        public static int native_ad_icon = 0x7f0a0207;
        public static int native_ad_media = 0x7f0a0208;
        public static int native_ad_social_context = 0x7f0a0209;
        public static int native_ad_sponsored_label = 0x7f0a020a;
        public static int native_ad_title = 0x7f0a020b;
        public static int native_frame = 0x7f0a020c;
        public static int nav_feedback = 0x7f0a020d;
        public static int nav_language = 0x7f0a020e;
        public static int nav_more = 0x7f0a020f;
        public static int nav_policy = 0x7f0a0210;
        public static int nav_rate = 0x7f0a0211;
        public static int nav_share = 0x7f0a0212;
        public static int nav_view = 0x7f0a0213;
        public static int netamount = 0x7f0a021b;
        public static int notification_button = 0x7f0a0226;
        public static int notification_close = 0x7f0a0227;
        public static int notification_details_cover = 0x7f0a0228;
        public static int notification_details_coverContainer = 0x7f0a0229;
        public static int notification_details_message = 0x7f0a022a;
        public static int notification_details_title = 0x7f0a022b;
        public static int openNav = 0x7f0a0234;
        public static int otheremi = 0x7f0a0249;
        public static int paymentdifference = 0x7f0a0257;
        public static int principal = 0x7f0a025f;
        public static int principalamoount = 0x7f0a0260;
        public static int principalamoount1 = 0x7f0a0261;
        public static int principalamoount2 = 0x7f0a0262;
        public static int profile = 0x7f0a0263;
        public static int rateoftax = 0x7f0a0268;
        public static int rating_bar = 0x7f0a0269;
        public static int recycler = 0x7f0a026c;
        public static int recycler_ppf = 0x7f0a026d;
        public static int recycler_promo = 0x7f0a026e;
        public static int removeadd = 0x7f0a026f;
        public static int report_submit = 0x7f0a0271;
        public static int resetButton = 0x7f0a0272;
        public static int result_layout = 0x7f0a0274;
        public static int result_table = 0x7f0a0275;
        public static int rlNoadView = 0x7f0a027c;
        public static int rl_install = 0x7f0a027d;
        public static int rladView = 0x7f0a027e;
        public static int rladtext = 0x7f0a027f;
        public static int root_splash = 0x7f0a0280;
        public static int save = 0x7f0a0283;
        public static int scroller = 0x7f0a028f;
        public static int showeligible = 0x7f0a02a4;
        public static int showemi = 0x7f0a02a5;
        public static int sp_listOfTaxes = 0x7f0a02b1;
        public static int spinner = 0x7f0a02b4;
        public static int spinnertenure = 0x7f0a02b5;
        public static int splash_logo = 0x7f0a02b6;
        public static int tenure = 0x7f0a02dc;
        public static int tenure1 = 0x7f0a02dd;
        public static int tenure2 = 0x7f0a02de;
        public static int textView = 0x7f0a02e6;
        public static int togle = 0x7f0a02f6;
        public static int tool_back = 0x7f0a02f7;
        public static int tool_bg = 0x7f0a02f8;
        public static int tool_history = 0x7f0a02f9;
        public static int tool_title = 0x7f0a02fa;
        public static int toolbar = 0x7f0a02fb;
        public static int totalInterest = 0x7f0a02fe;
        public static int totalInvestment = 0x7f0a02ff;
        public static int total_gross = 0x7f0a0300;
        public static int total_interest = 0x7f0a0301;
        public static int total_investment = 0x7f0a0302;
        public static int totalamount = 0x7f0a0303;
        public static int totalamount1 = 0x7f0a0304;
        public static int totalamount2 = 0x7f0a0305;
        public static int totalinterest = 0x7f0a0306;
        public static int totalinterest1 = 0x7f0a0307;
        public static int totalinterest2 = 0x7f0a0308;
        public static int totalpayement = 0x7f0a0309;
        public static int totalprncipal = 0x7f0a030a;
        public static int tv_beforeTax = 0x7f0a0317;
        public static int tv_beforeTaxNo = 0x7f0a0318;
        public static int tv_finalPrice = 0x7f0a0319;
        public static int tv_finalPriceNo = 0x7f0a031a;
        public static int tv_no = 0x7f0a031b;
        public static int tv_rate = 0x7f0a031c;
        public static int tv_yes = 0x7f0a031d;
        public static int vat_gross = 0x7f0a0324;
        public static int vat_net = 0x7f0a0325;
        public static int vat_remove = 0x7f0a0326;
        public static int vat_tax = 0x7f0a0327;
        public static int vat_vat = 0x7f0a0328;
        public static int webview = 0x7f0a0333;
        public static int which = 0x7f0a0335;
        public static int withdrawalAmoount = 0x7f0a0339;
        public static int year = 0x7f0a0341;
        public static int yearsEditText = 0x7f0a0342;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_compare_loan = 0x7f0d001c;
        public static int activity_contact = 0x7f0d001d;
        public static int activity_currency = 0x7f0d001e;
        public static int activity_currency_new = 0x7f0d001f;
        public static int activity_emi = 0x7f0d0020;
        public static int activity_equity_linked_saving = 0x7f0d0021;
        public static int activity_fd = 0x7f0d0022;
        public static int activity_flash = 0x7f0d0023;
        public static int activity_gst = 0x7f0d0024;
        public static int activity_insurance_details = 0x7f0d0025;
        public static int activity_intro = 0x7f0d0026;
        public static int activity_language = 0x7f0d0027;
        public static int activity_loaneligibility = 0x7f0d0028;
        public static int activity_lon = 0x7f0d0029;
        public static int activity_lumpsum = 0x7f0d002a;
        public static int activity_main = 0x7f0d002b;
        public static int activity_main_drawer = 0x7f0d002c;
        public static int activity_moratorium = 0x7f0d002d;
        public static int activity_ppf = 0x7f0d002e;
        public static int activity_ppf_new = 0x7f0d002f;
        public static int activity_rd = 0x7f0d0030;
        public static int activity_roi = 0x7f0d0031;
        public static int activity_simple_and_compound = 0x7f0d0032;
        public static int activity_sip = 0x7f0d0033;
        public static int activity_swp = 0x7f0d0034;
        public static int activity_tax = 0x7f0d0035;
        public static int activity_vat = 0x7f0d0036;
        public static int align_right = 0x7f0d0038;
        public static int dialog_layout_exit_app = 0x7f0d0054;
        public static int dialog_notification = 0x7f0d0055;
        public static int file_name = 0x7f0d0056;
        public static int history = 0x7f0d0057;
        public static int history_element = 0x7f0d0058;
        public static int item_category = 0x7f0d005c;
        public static int item_intro = 0x7f0d005d;
        public static int item_language = 0x7f0d005e;
        public static int item_ppf_result = 0x7f0d005f;
        public static int item_promo = 0x7f0d0060;
        public static int layout_empty = 0x7f0d0061;
        public static int native_ad_item_facebook = 0x7f0d009d;
        public static int native_ads_item = 0x7f0d009e;
        public static int native_item_ads_container = 0x7f0d009f;
        public static int nointernet = 0x7f0d00a0;
        public static int statementsip = 0x7f0d00b5;
        public static int statistics = 0x7f0d00b6;
        public static int toolbar = 0x7f0d00b8;
    }

    public static final class menu {
        private menu() {
        }

        public static int history = 0x7f0f0000;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_foreground = 0x7f100001;
        public static int ic_launcher_round = 0x7f100002;
    }

    public static final class raw {
        private raw() {
        }

        public static int error = 0x7f120001;
        public static int not_found = 0x7f120003;
    }

    public static final class string {
        private string() {
        }

        public static int add = 0x7f13001b;
        public static int admob_app_id = 0x7f13001c;
        public static int amount = 0x7f13001d;
        public static int amount_in_different_currency = 0x7f13001e;
        public static int annual_interest_rate = 0x7f130020;
        public static int app_name = 0x7f130021;
        public static int are_you_eligible_for_the_loan = 0x7f130023;
        public static int are_you_sure_want_to_exit_the_app_or_rate_us = 0x7f130024;
        public static int as_per_date = 0x7f130025;
        public static int atm_finder = 0x7f130026;
        public static int balance = 0x7f130027;
        public static int bank_atm = 0x7f130028;
        public static int bank_finder = 0x7f130029;
        public static int calculate = 0x7f130030;
        public static int cancel = 0x7f130038;
        public static int clear_all = 0x7f13003d;
        public static int compare_loans = 0x7f130068;
        public static int connect_to_internet = 0x7f130069;
        public static int continue_text = 0x7f13006a;
        public static int convert_pdf = 0x7f13006b;
        public static int currency_conversion = 0x7f13006d;
        public static int currency_of_the_amount = 0x7f13006e;
        public static int current_int_rate = 0x7f13006f;
        public static int date_of_sip = 0x7f130070;
        public static int date_of_swp = 0x7f130071;
        public static int difference = 0x7f130072;
        public static int email_or_number = 0x7f130073;
        public static int emi = 0x7f130074;
        public static int emi_calculator = 0x7f130075;
        public static int emi_monthly_payment = 0x7f130076;
        public static int emi_of_the_loan = 0x7f130077;
        public static int emi_statistics = 0x7f130078;
        public static int emi_statistics_details = 0x7f130079;
        public static int emi_you_are_eligible_for = 0x7f13007a;
        public static int enter_inputs = 0x7f13007b;
        public static int equity_linked_scheme = 0x7f13007c;
        public static int exit_text_message = 0x7f13007f;
        public static int expected_rate_of_interest = 0x7f130080;
        public static int fa_times_circle = 0x7f130082;
        public static int facebook_app_id = 0x7f130085;
        public static int fd = 0x7f13008a;
        public static int feedback = 0x7f13008b;
        public static int finance = 0x7f13008c;
        public static int financial_information = 0x7f13008d;
        public static int financial_information_details = 0x7f13008e;
        public static int first_emi = 0x7f13008f;
        public static int for_latest_calculation = 0x7f130090;
        public static int gcm_defaultSenderId = 0x7f130091;
        public static int google_api_key = 0x7f130092;
        public static int google_app_id = 0x7f130093;
        public static int google_crash_reporting_api_key = 0x7f130094;
        public static int google_storage_bucket = 0x7f130095;
        public static int gross_monthly_income = 0x7f130096;
        public static int gst = 0x7f130097;
        public static int gst_amount = 0x7f130098;
        public static int history = 0x7f13009a;
        public static int insurance_guide = 0x7f13009c;
        public static int interest = 0x7f13009d;
        public static int interest_rate_should_be_less_than_50_percent = 0x7f13009e;
        public static int investment_amount = 0x7f13009f;
        public static int investment_calculator = 0x7f1300a0;
        public static int investment_calculator_details = 0x7f1300a1;
        public static int investment_schedule = 0x7f1300a2;
        public static int language = 0x7f1300a4;
        public static int loan = 0x7f1300a5;
        public static int loan_1 = 0x7f1300a6;
        public static int loan_2 = 0x7f1300a7;
        public static int loan_amount = 0x7f1300a8;
        public static int loan_amount_you_are_eligible_for = 0x7f1300a9;
        public static int loan_eligibility = 0x7f1300aa;
        public static int loan_eligibility_is_calculated_using_the_foir_system_details = 0x7f1300ab;
        public static int loan_emi_calculate = 0x7f1300ac;
        public static int loan_emi_calculate_details = 0x7f1300ad;
        public static int loan_last_date = 0x7f1300ae;
        public static int loan_tenure = 0x7f1300af;
        public static int lock_in_period_year = 0x7f1300b4;
        public static int lumpsum_calculator = 0x7f1300b5;
        public static int maturity_amount = 0x7f1300dc;
        public static int maturity_date = 0x7f1300dd;
        public static int maturity_value = 0x7f1300de;
        public static int max_30yr = 0x7f1300df;
        public static int max_50 = 0x7f1300e0;
        public static int max_50_per_annum = 0x7f1300e1;
        public static int month = 0x7f1300e5;
        public static int monthly_withdrawal_amount = 0x7f1300e6;
        public static int moratorium = 0x7f1300e7;
        public static int more_apps = 0x7f1300e8;
        public static int multiples_of_3_months = 0x7f130127;
        public static int my_name = 0x7f130128;
        public static int name = 0x7f130129;
        public static int net_amount = 0x7f13012d;
        public static int next = 0x7f13012e;
        public static int percent_symbol = 0x7f130141;
        public static int ppf = 0x7f130145;
        public static int principal = 0x7f130146;
        public static int principal_amount = 0x7f130147;
        public static int privacy_policy = 0x7f130148;
        public static int project_id = 0x7f130149;
        public static int rate_of_interest = 0x7f13014a;
        public static int rate_of_tax = 0x7f13014b;
        public static int rate_us = 0x7f13014c;
        public static int rd = 0x7f13014d;
        public static int remove = 0x7f13014e;
        public static int roi = 0x7f13014f;
        public static int save = 0x7f130157;
        public static int save_as = 0x7f130158;
        public static int saving_date = 0x7f130159;
        public static int select_language = 0x7f13015e;
        public static int select_topic = 0x7f13015f;
        public static int share_app = 0x7f130160;
        public static int share_result = 0x7f130161;
        public static int simple_compound = 0x7f130164;
        public static int skip = 0x7f130165;
        public static int slogan = 0x7f130166;
        public static int something_went_wrong = 0x7f130167;
        public static int statistics = 0x7f130168;
        public static int submit = 0x7f13016a;
        public static int systematic_investment_plan = 0x7f13016b;
        public static int systematic_withdrawal_plan = 0x7f13016c;
        public static int tax = 0x7f13016d;
        public static int tell_us = 0x7f13016e;
        public static int tenure = 0x7f13016f;
        public static int tenure_should_be_less_than_30_years = 0x7f130170;
        public static int total_amount = 0x7f130171;
        public static int total_interest = 0x7f130172;
        public static int total_interest_value = 0x7f130173;
        public static int total_investment_amount = 0x7f130174;
        public static int total_monthly_emi = 0x7f130175;
        public static int total_payment_amount = 0x7f130176;
        public static int total_payment_n_principal_interest = 0x7f130177;
        public static int total_principal = 0x7f130178;
        public static int type_of_interest = 0x7f130179;
        public static int use = 0x7f13017a;
        public static int vat = 0x7f13017b;
        public static int vat_gross_price = 0x7f13017c;
        public static int vat_net_price = 0x7f13017d;
        public static int vat_percent = 0x7f13017e;
        public static int vat_tax = 0x7f13017f;
        public static int year = 0x7f130181;
        public static int yes_exit = 0x7f130182;
        public static int zero = 0x7f130183;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 0x7f14000b;
        public static int CircularDeterminateProgressBar = 0x7f140123;
        public static int Collapsing = 0x7f140124;
        public static int RatingBar = 0x7f140165;
        public static int customCalcButton = 0x7f140497;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] ZoomageView = {
                0x7f04053e, 0x7f04053f, 0x7f040540, 0x7f040541,
                0x7f040542, 0x7f040543, 0x7f040544, 0x7f040545,
                0x7f040546, 0x7f040547
        };
        public static int ZoomageView_zoomage_animateOnReset = 0;
        public static int ZoomageView_zoomage_autoCenter = 1;
        public static int ZoomageView_zoomage_autoResetMode = 2;
        public static int ZoomageView_zoomage_doubleTapToZoom = 3;
        public static int ZoomageView_zoomage_doubleTapToZoomScaleFactor = 4;
        public static int ZoomageView_zoomage_maxScale = 5;
        public static int ZoomageView_zoomage_minScale = 6;
        public static int ZoomageView_zoomage_restrictBounds = 7;
        public static int ZoomageView_zoomage_translatable = 8;
        public static int ZoomageView_zoomage_zoomable = 9;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f160001;
        public static int data_extraction_rules = 0x7f160002;
        public static int provider_paths = 0x7f160005;
    }
}
