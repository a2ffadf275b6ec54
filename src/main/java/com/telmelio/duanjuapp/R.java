package com.telmelio.duanjuapp;

public final class R {
  public static final class anim {
    public static int anim_view_flipper_in = 2130771980;

    public static int anim_view_flipper_out = 2130771981;

    private anim() {
    }
  }

  public static final class attr {
    public static int appWidgetInnerRadius = 2130968640;

    public static int appWidgetPadding = 2130968641;

    public static int appWidgetRadius = 2130968642;

    public static int bgColor = 2130968729;

    public static int ellipsizeLines = 2130969037;

    public static int expandableMaxLines = 2130969062;

    public static int isCheck = 2130969203;

    public static int progressBarBackground = 2130969574;

    public static int progressColorEnd = 2130969577;

    public static int progressColorStart = 2130969578;

    public static int progressRadius = 2130969579;

    public static int sBackgroundColorOff = 2130969615;

    public static int sBackgroundColorOn = 2130969616;

    public static int sButtonColor = 2130969617;

    public static int sMargin = 2130969618;

    public static int vcv_et_bg = 2130970006;

    public static int vcv_et_cursor = 2130970007;

    public static int vcv_et_cursor_visible = 2130970008;

    public static int vcv_et_height = 2130970009;

    public static int vcv_et_inputType = 2130970010;

    public static int vcv_et_number = 2130970011;

    public static int vcv_et_spacing = 2130970012;

    public static int vcv_et_text_color = 2130970013;

    public static int vcv_et_text_size = 2130970014;

    public static int vcv_et_width = 2130970015;

    private attr() {
    }
  }

  public static final class color {
    public static int black = 2131099689;

    public static int black_1d = 2131099690;

    public static int black_3 = 2131099691;

    public static int black_81 = 2131099692;

    public static int black_9 = 2131099693;

    public static int blue_4c = 2131099694;

    public static int blue_79 = 2131099695;

    public static int brown_56 = 2131099702;

    public static int brown_bd = 2131099703;

    public static int checked_red = 2131099712;

    public static int color_01 = 2131099713;

    public static int color_02 = 2131099714;

    public static int dialog_bg_color = 2131099753;

    public static int gray = 2131099793;

    public static int gray_be = 2131099794;

    public static int gray_c = 2131099795;

    public static int light_blue_200 = 2131099798;

    public static int light_blue_50 = 2131099799;

    public static int light_blue_600 = 2131099800;

    public static int light_blue_900 = 2131099801;

    public static int main_black = 2131100215;

    public static int meal_text_color01 = 2131100372;

    public static int meal_text_color02 = 2131100373;

    public static int meal_text_color03 = 2131100374;

    public static int orange = 2131100433;

    public static int red = 2131100444;

    public static int red_02 = 2131100445;

    public static int white = 2131100543;

    private color() {
    }
  }

  public static final class dimen {
    public static int task_btn_height = 2131166010;

    public static int task_btn_width = 2131166011;

    public static int widget_item_mine = 2131166025;

    public static int widget_margin = 2131166026;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int app_widget_background = 2131230840;

    public static int app_widget_inner_view_background = 2131230841;

    public static int bg_splash = 2131230847;

    public static int custom_scrollbar_thumb = 2131230856;

    public static int et_cursor = 2131230862;

    public static int et_login_code = 2131230863;

    public static int example_appwidget_preview = 2131230864;

    public static int ic_launcher_background = 2131230961;

    public static int ic_launcher_foreground = 2131230962;

    public static int layer_list_progressbar = 2131230985;

    public static int progress_bar = 2131231062;

    public static int progress_bar_big = 2131231063;

    public static int progress_bg_yellow = 2131231064;

    public static int selector_bg_red = 2131231085;

    public static int selector_cache_guanli = 2131231086;

    public static int selector_check_delete = 2131231087;

    public static int selector_check_history = 2131231088;

    public static int selector_check_login = 2131231089;

    public static int selector_collect_details = 2131231090;

    public static int selector_search_hisory_expand = 2131231091;

    public static int selector_tab_collect = 2131231092;

    public static int selector_tab_home = 2131231093;

    public static int selector_tab_mine = 2131231094;

    public static int selector_tab_square = 2131231095;

    public static int selector_tab_welfare = 2131231096;

    public static int selector_tc_main = 2131231097;

    public static int selector_zhuiju_guanli = 2131231099;

    public static int shape_bg_bottom_cardview = 2131231100;

    public static int shape_bg_button_red = 2131231101;

    public static int shape_bg_cash_item_checked = 2131231102;

    public static int shape_bg_cash_item_un_checked = 2131231103;

    public static int shape_bg_coin_exchange_item_bottom = 2131231104;

    public static int shape_bg_delete_mengceng = 2131231105;

    public static int shape_bg_gift_small = 2131231106;

    public static int shape_bg_gray = 2131231107;

    public static int shape_bg_gray_12 = 2131231108;

    public static int shape_bg_gray_15 = 2131231109;

    public static int shape_bg_gray_16 = 2131231110;

    public static int shape_bg_gray_f0 = 2131231111;

    public static int shape_bg_green = 2131231112;

    public static int shape_bg_grey_8 = 2131231113;

    public static int shape_bg_hongbaoyu_max = 2131231114;

    public static int shape_bg_hot_list_item1 = 2131231115;

    public static int shape_bg_hot_list_item2 = 2131231116;

    public static int shape_bg_invite_user_cash_endtime = 2131231117;

    public static int shape_bg_invite_user_cash_notice = 2131231118;

    public static int shape_bg_invite_user_cash_reward = 2131231119;

    public static int shape_bg_invite_user_cash_reward_tag = 2131231120;

    public static int shape_bg_invite_user_center = 2131231121;

    public static int shape_bg_invite_user_tag = 2131231122;

    public static int shape_bg_juji_no = 2131231123;

    public static int shape_bg_juji_selected = 2131231124;

    public static int shape_bg_light_red_10 = 2131231125;

    public static int shape_bg_like_selected = 2131231126;

    public static int shape_bg_ll_20_black = 2131231127;

    public static int shape_bg_ll_20_white = 2131231128;

    public static int shape_bg_login = 2131231129;

    public static int shape_bg_my_toast = 2131231130;

    public static int shape_bg_open_box_mengceng = 2131231131;

    public static int shape_bg_payway_selected = 2131231132;

    public static int shape_bg_pink_8 = 2131231133;

    public static int shape_bg_pink_8_other = 2131231134;

    public static int shape_bg_red = 2131231135;

    public static int shape_bg_red_10 = 2131231136;

    public static int shape_bg_red_22 = 2131231137;

    public static int shape_bg_red_8 = 2131231138;

    public static int shape_bg_red_no = 2131231139;

    public static int shape_bg_red_rain_guangxiao = 2131231140;

    public static int shape_bg_ring = 2131231141;

    public static int shape_bg_search_item_huo = 2131231142;

    public static int shape_bg_search_item_search = 2131231143;

    public static int shape_bg_sex_selected_man = 2131231144;

    public static int shape_bg_sex_selected_woman = 2131231145;

    public static int shape_bg_sign_button = 2131231146;

    public static int shape_bg_speed_dialog = 2131231147;

    public static int shape_bg_tab_selected = 2131231148;

    public static int shape_bg_tv_8 = 2131231149;

    public static int shape_bg_video_details = 2131231150;

    public static int shape_bg_video_details_category = 2131231151;

    public static int shape_bg_vip_price_tag = 2131231152;

    public static int shape_bg_white = 2131231153;

    public static int shape_bg_white_14f = 2131231154;

    public static int shape_bg_white_15 = 2131231155;

    public static int shape_bg_white_16 = 2131231156;

    public static int shape_bg_white_20 = 2131231157;

    public static int shape_bg_white_54f = 2131231158;

    public static int shape_bg_white_8dp = 2131231159;

    public static int shape_bg_white_sign_no = 2131231160;

    public static int shape_bg_white_top = 2131231161;

    public static int shape_bg_white_top_8dp = 2131231162;

    public static int shape_bg_yellow = 2131231163;

    public static int shape_bg_yellow_invite = 2131231164;

    public static int shape_bg_yellow_invite_item = 2131231165;

    public static int shape_edittext_cursor = 2131231166;

    public static int shape_left_oval = 2131231167;

    public static int shape_oval_box_open_no = 2131231168;

    public static int shape_oval_box_opened = 2131231169;

    public static int shape_right_oval = 2131231170;

    public static int shape_stroke_gray = 2131231171;

    public static int shape_stroke_orange = 2131231172;

    public static int shape_stroke_red = 2131231173;

    public static int shape_stroke_white_30 = 2131231174;

    public static int switch_common_track_selected = 2131231175;

    public static int switch_common_track_unselected = 2131231176;

    public static int switch_thumb = 2131231177;

    public static int switch_track_style = 2131231178;

    public static int thumb = 2131231180;

    public static int thumb_big = 2131231181;

    private drawable() {
    }
  }

  public static final class font {
    public static int si_yuan = 2131296257;

    private font() {
    }
  }

  public static final class id {
    public static int Keyframes_cardview = 2131361799;

    public static int aboutTv = 2131361812;

    public static int accountLayout = 2131361847;

    public static int accountSafeTv = 2131361848;

    public static int actionTv = 2131361851;

    public static int adContainer = 2131361873;

    public static int adUnlockTv = 2131361874;

    public static int addIv = 2131363209;

    public static int age = 2131361876;

    public static int agreeIv = 2131361877;

    public static int alipayLayout = 2131361883;

    public static int allDeleteTv = 2131361885;

    public static int allHotTv = 2131361886;

    public static int allJujiTv = 2131361887;

    public static int allNumTv = 2131361888;

    public static int allSelectTv = 2131361889;

    public static int allTv = 2131361891;

    public static int allVipQuanyiLayout = 2131361892;

    public static int animationView = 2131361896;

    public static int animationView2 = 2131361897;

    public static int appName = 2131361900;

    public static int appNameTv = 2131361901;

    public static int backAppIv = 2131361917;

    public static int backIv = 2131361918;

    public static int backgroundIv = 2131361922;

    public static int banner = 2131361923;

    public static int bannerRv = 2131361924;

    public static int barLayout = 2131361928;

    public static int barTv1 = 2131361929;

    public static int barTv2 = 2131361930;

    public static int beianTv = 2131361935;

    public static int bgPriceIv = 2131361937;

    public static int bottomIv = 2131361941;

    public static int bottomLayout = 2131361942;

    public static int bottomTipsTv = 2131361943;

    public static int bottomTv = 2131361944;

    public static int bottomView = 2131361945;

    public static int boxFloatLayout = 2131361951;

    public static int boxImage1 = 2131361952;

    public static int boxImage2 = 2131361953;

    public static int boxImage3 = 2131361954;

    public static int boxImage4 = 2131361955;

    public static int boxImageView = 2131361956;

    public static int boxNumTv = 2131361957;

    public static int boxTextViw = 2131361958;

    public static int buqianIv1 = 2131361963;

    public static int buqianIv2 = 2131361964;

    public static int buqianIv3 = 2131361965;

    public static int buqianIv4 = 2131361966;

    public static int buqianIv5 = 2131361967;

    public static int buqianIv6 = 2131361968;

    public static int button = 2131361969;

    public static int buttonCoins = 2131363210;

    public static int buttonCollect = 2131361970;

    public static int buttonHome = 2131361971;

    public static int buttonLayout = 2131361972;

    public static int buttonMine = 2131361973;

    public static int buttonPlayer = 2131363211;

    public static int buttonSquare = 2131361975;

    public static int buttonWelfare = 2131361976;

    public static int cacheTv = 2131361980;

    public static int cameraTv = 2131361983;

    public static int cancel = 2131361984;

    public static int cancelTv = 2131361985;

    public static int cardBgIv = 2131361988;

    public static int cardLayout = 2131361989;

    public static int cardLayoutList = 2131361990;

    public static int cardView = 2131361991;

    public static int category = 2131361993;

    public static int categoryRv = 2131361994;

    public static int categoryTv = 2131361995;

    public static int caverIv = 2131361996;

    public static int celueLayout = 2131363212;

    public static int centerLayout = 2131362000;

    public static int checkIv = 2131362006;

    public static int clearCacheLayout = 2131362012;

    public static int closeIv = 2131362018;

    public static int closeTeenagerTv = 2131362019;

    public static int closeTv = 2131362020;

    public static int codeEdit = 2131362022;

    public static int codeLayout = 2131362023;

    public static int codeLoginTv = 2131362024;

    public static int coinBg1 = 2131362025;

    public static int coinBg2 = 2131362026;

    public static int coinBg3 = 2131362027;

    public static int coinBg4 = 2131362028;

    public static int coinBg5 = 2131362029;

    public static int coinBg6 = 2131362030;

    public static int coinBg7 = 2131362031;

    public static int coinCountTv = 2131362032;

    public static int coinImage = 2131362033;

    public static int coinNumLayout = 2131362034;

    public static int coinNumTv = 2131362035;

    public static int coinNumTv2 = 2131362036;

    public static int coinResignTv = 2131362037;

    public static int coinSignBg1 = 2131362038;

    public static int coinSignBg2 = 2131362039;

    public static int coinSignBg3 = 2131362040;

    public static int coinSignBg4 = 2131362041;

    public static int coinSignBg5 = 2131362042;

    public static int coinSignBg6 = 2131362043;

    public static int coinSignBg7 = 2131362044;

    public static int coinTv = 2131362045;

    public static int coinTv1 = 2131362046;

    public static int coinTv2 = 2131362047;

    public static int coinTv3 = 2131362048;

    public static int coinTv4 = 2131362049;

    public static int coinTv5 = 2131362050;

    public static int coinTv6 = 2131362051;

    public static int coinTv7 = 2131362052;

    public static int coinsCountLayout = 2131362053;

    public static int coinsDayLayout = 2131362054;

    public static int collectAdContainer = 2131362056;

    public static int collectIv = 2131362057;

    public static int collectLayout = 2131362058;

    public static int collectTv = 2131362059;

    public static int commitTv = 2131362060;

    public static int confirmLayout = 2131362063;

    public static int confirmTv = 2131362064;

    public static int content = 2131362069;

    public static int content2 = 2131362070;

    public static int contentTv = 2131362072;

    public static int copyTv = 2131362079;

    public static int coverImage = 2131362083;

    public static int day1Layout = 2131362092;

    public static int day2Layout = 2131362093;

    public static int day3Layout = 2131362094;

    public static int day4Layout = 2131362095;

    public static int day5Layout = 2131362096;

    public static int day6Layout = 2131362097;

    public static int day7Layout = 2131362098;

    public static int dayIv = 2131362099;

    public static int dayPriceTv = 2131362100;

    public static int dayTv = 2131362101;

    public static int dayTv1 = 2131362102;

    public static int dayTv2 = 2131362103;

    public static int dayTv3 = 2131362104;

    public static int dayTv4 = 2131362105;

    public static int dayTv5 = 2131362106;

    public static int dayTv6 = 2131362107;

    public static int dayTv7 = 2131362108;

    public static int deleteAccountTv = 2131362113;

    public static int deleteCompleteTv = 2131362114;

    public static int deleteIv = 2131362115;

    public static int deleteKeywordsIv = 2131362116;

    public static int deleteLayout = 2131362117;

    public static int deleteTv = 2131362118;

    public static int deletingLayout = 2131362120;

    public static int descLayout = 2131362123;

    public static int descTv = 2131362124;

    public static int doyin = 2131362146;

    public static int editCode = 2131362161;

    public static int editLayout = 2131362162;

    public static int editReason = 2131362163;

    public static int editText = 2131362164;

    public static int edt_phone = 2131362166;

    public static int edt_verify_code = 2131362167;

    public static int endTimeTv = 2131362174;

    public static int exchangeVip = 2131362180;

    public static int exitTv = 2131362181;

    public static int fanbei = 2131362236;

    public static int fanbeiCoinNumTv = 2131362237;

    public static int feedContainer = 2131362238;

    public static int feedContainerLayout = 2131362239;

    public static int feedbackTv = 2131362240;

    public static int flLayout = 2131362254;

    public static int fl_content = 2131362255;

    public static int flipCardLayout01 = 2131362260;

    public static int flipCardLayout02 = 2131362261;

    public static int flipCardLayout03 = 2131362262;

    public static int floatingLayout = 2131362264;

    public static int forgetPwdLayout = 2131362266;

    public static int frame_layout = 2131362269;

    public static int framelayout = 2131363213;

    public static int getCodeTv = 2131362274;

    public static int getCoinTv = 2131362275;

    public static int getVerifyCodeTv = 2131362276;

    public static int guangxiaoIv = 2131362288;

    public static int guankanTv = 2131363214;

    public static int guss = 2131362289;

    public static int handIv = 2131362290;

    public static int hasGetLayout = 2131362292;

    public static int headIv = 2131362293;

    public static int headIv1 = 2131362294;

    public static int headIv2 = 2131362295;

    public static int headIv3 = 2131362296;

    public static int headIv4 = 2131362297;

    public static int headIv5 = 2131362298;

    public static int headLayout = 2131362299;

    public static int heatNumTv = 2131362301;

    public static int historyAdContainer = 2131362304;

    public static int historyAdContainerLayout = 2131362305;

    public static int historyExpandTv = 2131362306;

    public static int historyRecord = 2131362307;

    public static int historyRecordLayout = 2131362308;

    public static int hongbaoyuLayout = 2131362311;

    public static int hotRankTv = 2131362316;

    public static int huangguanIv = 2131362317;

    public static int iconAddImageView = 2131363215;

    public static int idTv = 2131362320;

    public static int image = 2131362324;

    public static int image01 = 2131362325;

    public static int image02 = 2131362326;

    public static int image03 = 2131362327;

    public static int image1 = 2131362328;

    public static int image2 = 2131362329;

    public static int image3 = 2131362330;

    public static int imageClose = 2131362331;

    public static int imageInfo = 2131362332;

    public static int imageLucky = 2131362333;

    public static int imageType = 2131362334;

    public static int imageView = 2131362335;

    public static int imageView1 = 2131362336;

    public static int imageView2 = 2131362337;

    public static int image_skits_cover = 2131362340;

    public static int img01 = 2131362343;

    public static int img02 = 2131362344;

    public static int img03 = 2131362345;

    public static int imgBack = 2131362346;

    public static int imgBg = 2131362347;

    public static int imgCard = 2131362348;

    public static int imgCardBack = 2131362349;

    public static int imgCardBg = 2131362350;

    public static int imgClose = 2131362351;

    public static int imgCoin = 2131362352;

    public static int imgContentLight = 2131362353;

    public static int imgFlip = 2131362354;

    public static int imgFlipCardDialogBg = 2131362355;

    public static int imgFlipCardTitle = 2131362356;

    public static int imgIcon = 2131362357;

    public static int imgIsItTime = 2131362358;

    public static int imgLightRing = 2131362359;

    public static int imgLinetBg = 2131362360;

    public static int imgMealType = 2131362361;

    public static int imgRingOut = 2131362363;

    public static int imgStar = 2131362364;

    public static int imgTitle = 2131362365;

    public static int img_0_75x = 2131362367;

    public static int img_1_0x = 2131362368;

    public static int img_1_25x = 2131362369;

    public static int img_1_5x = 2131362370;

    public static int img_2_0x = 2131362371;

    public static int img_Keyframes = 2131362372;

    public static int img_chasing_dramas = 2131362375;

    public static int img_coin = 2131362376;

    public static int img_ds_trend = 2131362377;

    public static int img_loading = 2131362378;

    public static int img_pause = 2131362379;

    public static int img_screen_change = 2131362380;

    public static int img_share = 2131362381;

    public static int img_thumbs_up = 2131362382;

    public static int img_triangle_01 = 2131362384;

    public static int img_triangle_02 = 2131362385;

    public static int img_triangle_03 = 2131362386;

    public static int innerLayout = 2131362391;

    public static int inputCodeTv = 2131362392;

    public static int inviteCodeTv = 2131362394;

    public static int inviteDescTv = 2131362395;

    public static int inviteNumTipTv = 2131362396;

    public static int inviteTaskRv = 2131362397;

    public static int inviteTipsIv = 2131362398;

    public static int inviteTipsTv = 2131362399;

    public static int inviteTitleTv = 2131362400;

    public static int inviteTv = 2131362401;

    public static int inviteUserFloatCard = 2131362402;

    public static int invitedUserTv = 2131362403;

    public static int isOpenTeenagerTv = 2131362405;

    public static int itemLayout = 2131362408;

    public static int item_layout = 2131362409;

    public static int iv_agree = 2131362413;

    public static int iv_back = 2131362415;

    public static int iv_close = 2131362416;

    public static int iv_search = 2131362419;

    public static int jianjie = 2131362420;

    public static int juji = 2131362421;

    public static int kefuTv = 2131362424;

    public static int lastCashTv = 2131362426;

    public static int lastGetCoinNumTv = 2131362427;

    public static int lastView = 2131362428;

    public static int layout = 2131362429;

    public static int layout01 = 2131362430;

    public static int layout02 = 2131362431;

    public static int layout03 = 2131362432;

    public static int layout1 = 2131362433;

    public static int layout2 = 2131362434;

    public static int layout3 = 2131362435;

    public static int layout4 = 2131362436;

    public static int layout5 = 2131362437;

    public static int layout6 = 2131362438;

    public static int layoutBreakfast = 2131362439;

    public static int layoutCoin = 2131362440;

    public static int layoutDinner = 2131362441;

    public static int layoutEnd = 2131362442;

    public static int layoutItem = 2131362443;

    public static int layoutLunch = 2131362444;

    public static int layoutMeal = 2131362445;

    public static int layoutNewUserWelfare = 2131362446;

    public static int layoutNightSnack = 2131362447;

    public static int layoutPayWay = 2131362448;

    public static int layoutSignIn = 2131362449;

    public static int layoutSuccess = 2131362450;

    public static int layoutWatchDramas = 2131362451;

    public static int layout_01 = 2131362452;

    public static int layout_03 = 2131362453;

    public static int layout_bottom = 2131362454;

    public static int layout_double_speed = 2131362455;

    public static int layout_vip = 2131362456;

    public static int likeLayout = 2131362460;

    public static int line = 2131362461;

    public static int line01 = 2131362462;

    public static int line02 = 2131362463;

    public static int line1 = 2131362464;

    public static int line2 = 2131362465;

    public static int lineImg = 2131362467;

    public static int ll_0_75x = 2131362472;

    public static int ll_1_0x = 2131362473;

    public static int ll_1_25x = 2131362474;

    public static int ll_1_5x = 2131362475;

    public static int ll_2_0x = 2131362476;

    public static int ll_Keyframes = 2131362477;

    public static int ll_action = 2131362478;

    public static int ll_content = 2131362479;

    public static int ll_detail_title = 2131362480;

    public static int ll_double_speed = 2131362481;

    public static int ll_double_speed_tip = 2131362482;

    public static int ll_info = 2131362484;

    public static int ll_short_drama_info = 2131362485;

    public static int ll_skits_info = 2131362486;

    public static int loadingIv = 2131362488;

    public static int lockIv = 2131362489;

    public static int loginOutTv = 2131362490;

    public static int loginTv = 2131362491;

    public static int logo = 2131362492;

    public static int logoIv = 2131362493;

    public static int main = 2131362496;

    public static int manView = 2131362497;

    public static int manageIv = 2131362498;

    public static int manageLayout = 2131362499;

    public static int manageTv = 2131362500;

    public static int materialProgressBar = 2131362506;

    public static int maxCoinTv = 2131362528;

    public static int mengcengIv = 2131362530;

    public static int monetaryGiftView = 2131362535;

    public static int moneyTv = 2131362536;

    public static int moneyTv1 = 2131362537;

    public static int moneyTv2 = 2131362538;

    public static int moneyTv3 = 2131362539;

    public static int moneyTv4 = 2131362540;

    public static int moneyTv5 = 2131362541;

    public static int moreTv = 2131362548;

    public static int myInviteNumTv = 2131362574;

    public static int myRewardNumLayout = 2131362575;

    public static int myRewardNumTv = 2131362576;

    public static int myVipNumTv = 2131362577;

    public static int nameLayout = 2131362578;

    public static int nameTv = 2131362579;

    public static int newUserTaskImg = 2131362590;

    public static int newVersionLayout = 2131362591;

    public static int newVersionTv = 2131362592;

    public static int nextTv = 2131362593;

    public static int noCollectLayout = 2131363216;

    public static int noResultLayout = 2131362594;

    public static int noticeLayout = 2131362600;

    public static int numLayout = 2131362604;

    public static int numTv = 2131362605;

    public static int numTv1 = 2131362606;

    public static int numTv2 = 2131362607;

    public static int number = 2131362608;

    public static int numberLayout = 2131362609;

    public static int numberPassword = 2131362610;

    public static int offlineVideoTv = 2131362612;

    public static int onlyMyCollectLayout = 2131362616;

    public static int openTeenagerTv = 2131362617;

    public static int openTv = 2131362618;

    public static int openVipIv = 2131362619;

    public static int openVipLayout = 2131362620;

    public static int openVipTipTv = 2131362621;

    public static int open_vip_layout = 2131362639;

    public static int originalPriceTv = 2131362642;

    public static int otherVipQuanyiLayout = 2131362643;

    public static int oval1 = 2131362646;

    public static int oval2 = 2131362647;

    public static int oval3 = 2131362648;

    public static int oval4 = 2131362649;

    public static int personalInfoTv = 2131362664;

    public static int phoneEdit = 2131362665;

    public static int phoneLayout = 2131362666;

    public static int phoneTv = 2131362667;

    public static int photoNumTv = 2131362668;

    public static int pianhaoTv = 2131362669;

    public static int playCountTv = 2131362671;

    public static int playIv = 2131362672;

    public static int playLayout = 2131362673;

    public static int playTv = 2131362674;

    public static int player_view = 2131362675;

    public static int playingView = 2131362676;

    public static int pointView01 = 2131362677;

    public static int pointView02 = 2131362678;

    public static int pointView03 = 2131362679;

    public static int priceLayout = 2131362685;

    public static int priceTipTv = 2131362686;

    public static int priceTv = 2131362687;

    public static int progressBar = 2131362689;

    public static int qipaoIv = 2131362695;

    public static int qrcodeIv = 2131362696;

    public static int quanyi = 2131362697;

    public static int quanyiTv1 = 2131362698;

    public static int quanyiTv2 = 2131362699;

    public static int quanyiTv3 = 2131362700;

    public static int quanyiTv4 = 2131362701;

    public static int quanyiTv5 = 2131362702;

    public static int quanyiUpgrade = 2131362703;

    public static int radioGroup = 2131362709;

    public static int rankRuleTv = 2131362710;

    public static int reason = 2131362712;

    public static int recStringTv = 2131362713;

    public static int recyclerView = 2131362715;

    public static int recyclerViewAge = 2131362716;

    public static int recyclerViewCache = 2131362717;

    public static int recyclerViewCategory = 2131362718;

    public static int recyclerViewGuess = 2131362719;

    public static int recyclerViewHistory = 2131362720;

    public static int recyclerViewHot = 2131362721;

    public static int recyclerViewJuji = 2131362722;

    public static int recyclerViewJujiTab = 2131362723;

    public static int recyclerViewResult = 2131362724;

    public static int recyclerview = 2131362725;

    public static int redGuangxiaoLayout = 2131362726;

    public static int redPacketIv = 2131362727;

    public static int redPaketRainLayout = 2131362728;

    public static int refreshLayout = 2131362729;

    public static int resultLayout = 2131362732;

    public static int rewardCountTv = 2131362735;

    public static int rewardDetailsTv = 2131362736;

    public static int rewardLayout = 2131362737;

    public static int rewardLayout1 = 2131362738;

    public static int rewardLayout2 = 2131362739;

    public static int rewardLayout3 = 2131362740;

    public static int rewardLayout4 = 2131362741;

    public static int rewardLayout5 = 2131362742;

    public static int rewardTv = 2131362743;

    public static int rewardTypeTv = 2131362744;

    public static int rewardVipNumTv = 2131362745;

    public static int ringProgressBar01 = 2131362750;

    public static int ringProgressBar02 = 2131362751;

    public static int rocketIv = 2131362753;

    public static int ruleLayout = 2131362757;

    public static int ruleTv = 2131362758;

    public static int save = 2131362759;

    public static int savePicture = 2131362760;

    public static int saveTv = 2131362761;

    public static int scan = 2131362766;

    public static int scanLayout = 2131362767;

    public static int scoreTv = 2131362784;

    public static int scrollView = 2131362789;

    public static int searchCountTv = 2131362791;

    public static int searchIv = 2131362792;

    public static int searchLayout = 2131362793;

    public static int searchTv = 2131362794;

    public static int secondTv = 2131362805;

    public static int seekBar = 2131362806;

    public static int seekBarBig = 2131362807;

    public static int selectPhotoTv = 2131362808;

    public static int selectedIv = 2131362811;

    public static int settingTv = 2131362814;

    public static int sex = 2131362815;

    public static int shareIv = 2131362839;

    public static int shareLayout = 2131362840;

    public static int sharePoster = 2131362841;

    public static int shareTv = 2131362842;

    public static int signAgainLayout = 2131362849;

    public static int signAgainTv = 2131362850;

    public static int signDayTv = 2131362851;

    public static int signTv = 2131362852;

    public static int signTv2 = 2131362853;

    public static int signedNumLayout = 2131362854;

    public static int signedNumTv = 2131362855;

    public static int skipTv = 2131362859;

    public static int slideButton = 2131362862;

    public static int slideButton1 = 2131362863;

    public static int slideButton2 = 2131362864;

    public static int smallPriceIv = 2131362865;

    public static int smallPriceTipTv = 2131362866;

    public static int smallPriceTv = 2131362867;

    public static int splashContainer = 2131362877;

    public static int startLightUpAnim = 2131362896;

    public static int surface_view = 2131362909;

    public static int switchOtherTv = 2131362910;

    public static int switchRemind = 2131362911;

    public static int tab1 = 2131362912;

    public static int tab1Iv = 2131362913;

    public static int tab1Tv = 2131362914;

    public static int tab2 = 2131362915;

    public static int tab2Iv = 2131362916;

    public static int tab2Tv = 2131362917;

    public static int tab3 = 2131362918;

    public static int tab3Iv = 2131362919;

    public static int tab3Tv = 2131362920;

    public static int tab4 = 2131362921;

    public static int tab4Iv = 2131362922;

    public static int tab4Tv = 2131362923;

    public static int tabLayout1 = 2131362924;

    public static int tabLayout2 = 2131362925;

    public static int tagIv = 2131362927;

    public static int tagTv = 2131362928;

    public static int taskLayout = 2131362942;

    public static int teenagerLayout = 2131362943;

    public static int tempLayout = 2131362944;

    public static int tempTextView = 2131362945;

    public static int text = 2131362946;

    public static int text01 = 2131362947;

    public static int text1 = 2131362948;

    public static int text2 = 2131362949;

    public static int text3 = 2131362950;

    public static int text7 = 2131362951;

    public static int textActivityRule = 2131362952;

    public static int textAuthOtherUserInfo = 2131362953;

    public static int textAuthUserInfo = 2131362954;

    public static int textBooking = 2131362955;

    public static int textCashCount = 2131362956;

    public static int textCoinCount = 2131362957;

    public static int textCoins = 2131362958;

    public static int textCoinsCount = 2131362959;

    public static int textDeal = 2131362960;

    public static int textEatDays = 2131362961;

    public static int textGetCoin = 2131362963;

    public static int textGetRewarded = 2131362964;

    public static int textGoWatch = 2131362965;

    public static int textInfo = 2131362966;

    public static int textLightUp = 2131362967;

    public static int textLogin = 2131362968;

    public static int textMealTime = 2131362969;

    public static int textMessage = 2131362970;

    public static int textMoneyCount = 2131362971;

    public static int textNewUserTaskInfo = 2131362972;

    public static int textNewUserTaskMoneyCount = 2131362973;

    public static int textNewUserTaskTitle = 2131362974;

    public static int textNewUserTaskToGet = 2131362975;

    public static int textNowGet = 2131362976;

    public static int textPassword = 2131362977;

    public static int textRequestTime = 2131362978;

    public static int textResult = 2131362979;

    public static int textRule = 2131362980;

    public static int textSignEatCoin = 2131362981;

    public static int textState = 2131362985;

    public static int textTag = 2131362986;

    public static int textTitle = 2131362987;

    public static int textToGet = 2131362988;

    public static int textType = 2131362990;

    public static int textView = 2131362991;

    public static int textView1 = 2131362992;

    public static int textView2 = 2131362993;

    public static int textView3 = 2131362994;

    public static int textView4 = 2131362995;

    public static int textView5 = 2131362996;

    public static int textWithdrawalRequest = 2131362997;

    public static int textYuan = 2131362998;

    public static int text_coin_count = 2131362999;

    public static int timeTv = 2131363014;

    public static int tipTv = 2131363015;

    public static int tipsIv = 2131363016;

    public static int tipsLayout = 2131363017;

    public static int tipsTv = 2131363018;

    public static int title = 2131363019;

    public static int titleImg = 2131363021;

    public static int titleIv = 2131363022;

    public static int titleTv = 2131363023;

    public static int toInviteTv = 2131363028;

    public static int toSquareTv = 2131363029;

    public static int todaySignIv = 2131363030;

    public static int topAllCoinTv = 2131363034;

    public static int topBackground = 2131363035;

    public static int topCashProfitTv = 2131363036;

    public static int topImage = 2131363037;

    public static int topIv = 2131363038;

    public static int topLayout = 2131363039;

    public static int topText = 2131363041;

    public static int topToExchangeTv = 2131363042;

    public static int topTv = 2131363043;

    public static int total = 2131363045;

    public static int totalNumTv = 2131363217;

    public static int turnIv = 2131363081;

    public static int tvSmallGetCoin = 2131363083;

    public static int tv_0_75x = 2131363084;

    public static int tv_1_0x = 2131363085;

    public static int tv_1_25x = 2131363086;

    public static int tv_1_5x = 2131363087;

    public static int tv_2_0x = 2131363088;

    public static int tv_back = 2131363094;

    public static int tv_chasing_dramas = 2131363095;

    public static int tv_close = 2131363096;

    public static int tv_current_progress = 2131363099;

    public static int tv_ds_tip = 2131363100;

    public static int tv_duration = 2131363101;

    public static int tv_free_type = 2131363103;

    public static int tv_get_verify_code = 2131363104;

    public static int tv_info = 2131363106;

    public static int tv_more_speed = 2131363107;

    public static int tv_open_vip = 2131363108;

    public static int tv_share = 2131363111;

    public static int tv_skits_count = 2131363112;

    public static int tv_skits_more = 2131363113;

    public static int tv_skits_name = 2131363114;

    public static int tv_skits_small_title = 2131363115;

    public static int tv_thumbs_up_count = 2131363116;

    public static int tv_toast = 2131363118;

    public static int tv_update_state = 2131363119;

    public static int tv_user_login_message = 2131363120;

    public static int tv_verify_code_login = 2131363121;

    public static int typeImage = 2131363122;

    public static int typeIv = 2131363123;

    public static int unSignNumTv = 2131363124;

    public static int unlockTopIv = 2131363128;

    public static int userInfoTv = 2131363131;

    public static int userNameLayout = 2131363132;

    public static int userNameTv = 2131363133;

    public static int userTv = 2131363134;

    public static int userXieyiTv = 2131363135;

    public static int verificationCodeView = 2131363136;

    public static int versionTv = 2131363137;

    public static int videoCacheTv = 2131363141;

    public static int videoResignLayout = 2131363142;

    public static int view = 2131363146;

    public static int view0101 = 2131363147;

    public static int view0102 = 2131363148;

    public static int view0102Layout = 2131363149;

    public static int view0103 = 2131363150;

    public static int viewFlipper = 2131363151;

    public static int viewFlipperBanner = 2131363152;

    public static int viewPager = 2131363153;

    public static int view_space = 2131363155;

    public static int vipCardLayout = 2131363162;

    public static int vipCardTagIv = 2131363163;

    public static int vipCenterTv = 2131363164;

    public static int vipDayTv = 2131363165;

    public static int vipEndTimeTv = 2131363166;

    public static int vipIv = 2131363167;

    public static int vipLayout = 2131363168;

    public static int vipNameTv = 2131363169;

    public static int vipTextIv = 2131363170;

    public static int vipTextView = 2131363171;

    public static int vipXieyiTv = 2131363172;

    public static int watchCountTv = 2131363175;

    public static int watchVideoTv = 2131363176;

    public static int webView = 2131363177;

    public static int webview = 2131363178;

    public static int womanView = 2131363184;

    public static int wx = 2131363189;

    public static int wxFriends = 2131363190;

    public static int wxInviteTv = 2131363191;

    public static int wxKefuTv = 2131363192;

    public static int wxLayout = 2131363193;

    public static int wxPayLayout = 2131363194;

    public static int xieyiTv = 2131363197;

    public static int xihuan = 2131363198;

    public static int xufeiXieyiTv = 2131363199;

    public static int yinsiTv = 2131363200;

    public static int yuan = 2131363201;

    public static int yuanTv1 = 2131363202;

    public static int yuanTv2 = 2131363203;

    public static int yuanTv3 = 2131363204;

    public static int yuanTv4 = 2131363205;

    public static int yuanTv5 = 2131363206;

    public static int zhuijuLayout = 2131363207;

    public static int zhuijuNumTv = 2131363208;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_about = 2131558428;

    public static int activity_account_safe = 2131558429;

    public static int activity_category_list = 2131558430;

    public static int activity_change_user_name = 2131558431;

    public static int activity_coin_exchange = 2131558432;

    public static int activity_coin_exchange_record = 2131558433;

    public static int activity_coins = 2131558434;

    public static int activity_delete_account = 2131558435;

    public static int activity_delete_account_commit = 2131558436;

    public static int activity_feedback = 2131558437;

    public static int activity_h5_open_vip = 2131558438;

    public static int activity_init_like = 2131558439;

    public static int activity_invite_user = 2131558440;

    public static int activity_invite_user_cash = 2131558441;

    public static int activity_main = 2131558442;

    public static int activity_my_collect = 2131558676;

    public static int activity_my_like_video = 2131558445;

    public static int activity_my_profit = 2131558446;

    public static int activity_offline_video = 2131558447;

    public static int activity_open_teenager = 2131558448;

    public static int activity_open_vip = 2131558449;

    public static int activity_pianhao = 2131558450;

    public static int activity_player_show = 2131558451;

    public static int activity_search = 2131558452;

    public static int activity_search_hot = 2131558453;

    public static int activity_set_teenager_pwd = 2131558454;

    public static int activity_setting = 2131558455;

    public static int activity_splash = 2131558456;

    public static int activity_teenager_main = 2131558457;

    public static int activity_user_info = 2131558458;

    public static int activity_verify_code = 2131558459;

    public static int activity_verify_code_dialog = 2131558460;

    public static int activity_video_details = 2131558461;

    public static int activity_video_play_web = 2131558677;

    public static int activity_vip_center = 2131558462;

    public static int activity_web = 2131558463;

    public static int dialog_ad_unlock_episode = 2131558483;

    public static int dialog_all_juji = 2131558484;

    public static int dialog_booking = 2131558485;

    public static int dialog_coin_success = 2131558486;

    public static int dialog_eat_time = 2131558487;

    public static int dialog_exchange_rule_tips = 2131558488;

    public static int dialog_flip_card = 2131558489;

    public static int dialog_hongbaoyu = 2131558490;

    public static int dialog_input_invite_code = 2131558491;

    public static int dialog_invite_reward = 2131558492;

    public static int dialog_invite_user = 2131558493;

    public static int dialog_invite_user_cash_failure = 2131558494;

    public static int dialog_invite_user_cash_success = 2131558495;

    public static int dialog_invite_user_failure = 2131558496;

    public static int dialog_invite_user_home = 2131558497;

    public static int dialog_invite_user_success = 2131558498;

    public static int dialog_invite_user_tips = 2131558499;

    public static int dialog_loading = 2131558500;

    public static int dialog_login_xieyi = 2131558501;

    public static int dialog_more_speed = 2131558502;

    public static int dialog_new_user_task_finish = 2131558503;

    public static int dialog_new_version = 2131558504;

    public static int dialog_open_coin_box = 2131558505;

    public static int dialog_open_vip = 2131558506;

    public static int dialog_open_vip_back = 2131558507;

    public static int dialog_pay_success = 2131558508;

    public static int dialog_permission_xfc = 2131558509;

    public static int dialog_rank_rule = 2131558510;

    public static int dialog_select_photo_type = 2131558511;

    public static int dialog_share = 2131558512;

    public static int dialog_share_poster = 2131558513;

    public static int dialog_sign = 2131558514;

    public static int dialog_sign_resign = 2131558515;

    public static int dialog_speed_toast = 2131558516;

    public static int dialog_splash_xieyi = 2131558517;

    public static int dialog_teenager_tip = 2131558518;

    public static int dialog_tips = 2131558519;

    public static int dialog_update = 2131558520;

    public static int dialog_update_success = 2131558521;

    public static int dialog_video_cache = 2131558522;

    public static int dialog_video_juji = 2131558523;

    public static int dialog_watch_ad_again = 2131558524;

    public static int dialog_withdrawal_auth_user = 2131558525;

    public static int fragment_coins = 2131558536;

    public static int fragment_collect = 2131558537;

    public static int fragment_mine = 2131558539;

    public static int fragment_player_show = 2131558540;

    public static int fragment_sign = 2131558542;

    public static int fragment_square = 2131558543;

    public static int fragment_square_new = 2131558544;

    public static int fragment_square_rank = 2131558545;

    public static int fragment_square_rec = 2131558546;

    public static int fragment_square_rec_item = 2131558547;

    public static int fragment_teenager_mine = 2131558548;

    public static int fragment_teenager_square = 2131558549;

    public static int fragment_watch_drama = 2131558550;

    public static int fragment_withdrawal_progress = 2131558551;

    public static int item_age = 2131558552;

    public static int item_banner_vip = 2131558553;

    public static int item_cash = 2131558554;

    public static int item_category = 2131558555;

    public static int item_coin_exchange = 2131558556;

    public static int item_coin_exchange_record = 2131558557;

    public static int item_coin_exchange_viewflipper = 2131558558;

    public static int item_coin_home_viewflipper = 2131558559;

    public static int item_coin_task_view = 2131558560;

    public static int item_collect = 2131558678;

    public static int item_dialog_juji = 2131558561;

    public static int item_feedback_photo = 2131558562;

    public static int item_inivite_task = 2131558563;

    public static int item_invite_reward = 2131558564;

    public static int item_invite_user_task = 2131558565;

    public static int item_like = 2131558566;

    public static int item_look_history = 2131558679;

    public static int item_my_like_video = 2131558567;

    public static int item_player_episode = 2131558568;

    public static int item_player_recommend = 2131558569;

    public static int item_search_guss = 2131558570;

    public static int item_search_history = 2131558571;

    public static int item_search_hot_grid = 2131558572;

    public static int item_search_hot_list = 2131558573;

    public static int item_search_result = 2131558574;

    public static int item_sign = 2131558575;

    public static int item_square_banner = 2131558576;

    public static int item_square_new_vip = 2131558577;

    public static int item_square_video = 2131558578;

    public static int item_square_video_pic = 2131558579;

    public static int item_square_video_rank = 2131558580;

    public static int item_square_vip_banner = 2131558581;

    public static int item_square_vip_title = 2131558582;

    public static int item_teenager_square_video = 2131558583;

    public static int item_video_cache = 2131558584;

    public static int item_video_caching = 2131558585;

    public static int item_video_details_guss_grid = 2131558586;

    public static int item_video_details_juji = 2131558587;

    public static int item_video_details_juji_tab = 2131558588;

    public static int item_video_detials_category = 2131558589;

    public static int item_video_history = 2131558590;

    public static int item_vip_center_video = 2131558591;

    public static int item_vip_price = 2131558592;

    public static int item_vip_price_dialog = 2131558593;

    public static int item_watch_drama_coin = 2131558594;

    public static int item_zhuiju_video = 2131558595;

    public static int layout_code_login = 2131558602;

    public static int layout_coins_toast = 2131558603;

    public static int layout_eat_time_view = 2131558604;

    public static int layout_flip_card_view = 2131558605;

    public static int layout_floating_window = 2131558606;

    public static int layout_invite_user_cash_notice = 2131558607;

    public static int layout_my_toast = 2131558608;

    public static int layout_red_paket_rain_item = 2131558612;

    public static int layout_view_flipper = 2131558618;

    public static int monetary_gift_layout = 2131558641;

    public static int monetary_gift_layout_new = 2131558642;

    public static int new_app_widget = 2131558675;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int back_white = 2131689472;

    public static int bg_btn_eat = 2131689473;

    public static int bg_button_open_vip_back = 2131689474;

    public static int bg_button_video_open_vip = 2131689475;

    public static int bg_button_video_unlock = 2131689476;

    public static int bg_buttong_ad_unlock_episode_dialog = 2131689477;

    public static int bg_coin = 2131689478;

    public static int bg_coin_box_button = 2131689479;

    public static int bg_coin_exchange_item_normal = 2131689480;

    public static int bg_coin_exchange_item_selected = 2131689481;

    public static int bg_coin_item_seven = 2131689482;

    public static int bg_coin_signed = 2131689483;

    public static int bg_coin_unsign = 2131689484;

    public static int bg_details_1 = 2131689485;

    public static int bg_details_2 = 2131689486;

    public static int bg_details_3 = 2131689487;

    public static int bg_details_4 = 2131689488;

    public static int bg_details_5 = 2131689489;

    public static int bg_details_6 = 2131689490;

    public static int bg_dialog_ad_unlock_episode = 2131689491;

    public static int bg_dialog_coin_success = 2131689492;

    public static int bg_dialog_guangbiao = 2131689493;

    public static int bg_dialog_hongbaoyu = 2131689494;

    public static int bg_dialog_invite_user_cash_failure = 2131689495;

    public static int bg_dialog_invite_user_cash_failure_button = 2131689496;

    public static int bg_dialog_invite_user_failure = 2131689497;

    public static int bg_dialog_invite_user_home = 2131689498;

    public static int bg_dialog_invite_user_home_button = 2131689499;

    public static int bg_dialog_invite_user_success = 2131689500;

    public static int bg_dialog_open_box = 2131689501;

    public static int bg_dialog_open_vip_back = 2131689502;

    public static int bg_dialog_pay_success = 2131689503;

    public static int bg_dialog_sign = 2131689504;

    public static int bg_dialog_sign_resign = 2131689505;

    public static int bg_dialog_teenager_tip = 2131689506;

    public static int bg_dialog_update = 2131689507;

    public static int bg_dialog_update_success = 2131689508;

    public static int bg_dialog_watch_ad_again = 2131689509;

    public static int bg_eat_its_time = 2131689510;

    public static int bg_eat_signed = 2131689511;

    public static int bg_eat_unsign = 2131689512;

    public static int bg_hongbao_dialog_geted_coin = 2131689513;

    public static int bg_hot_1 = 2131689514;

    public static int bg_hot_2 = 2131689515;

    public static int bg_hot_3 = 2131689516;

    public static int bg_hot_other = 2131689517;

    public static int bg_invite_item_select_no = 2131689518;

    public static int bg_invite_item_selected = 2131689519;

    public static int bg_invite_user_3yuan = 2131689520;

    public static int bg_invite_user_button = 2131689521;

    public static int bg_invite_user_cash = 2131689522;

    public static int bg_invite_user_cash_button = 2131689523;

    public static int bg_invite_user_cash_last1 = 2131689524;

    public static int bg_invite_user_cash_success = 2131689525;

    public static int bg_invite_user_cash_sucess_button = 2131689526;

    public static int bg_invite_user_cash_title = 2131689527;

    public static int bg_invite_user_center = 2131689528;

    public static int bg_invite_user_center_reward = 2131689529;

    public static int bg_invite_user_code = 2131689530;

    public static int bg_invite_user_de = 2131689531;

    public static int bg_invite_user_float_card = 2131689532;

    public static int bg_invite_user_hongbao1 = 2131689533;

    public static int bg_invite_user_hongbao2 = 2131689534;

    public static int bg_invite_user_hongbao3 = 2131689535;

    public static int bg_invite_user_hongbao4 = 2131689536;

    public static int bg_invite_user_my_reward = 2131689537;

    public static int bg_invite_user_share = 2131689538;

    public static int bg_invite_user_share2 = 2131689539;

    public static int bg_invite_user_tip = 2131689540;

    public static int bg_invite_user_top = 2131689541;

    public static int bg_item_vip_price = 2131689542;

    public static int bg_item_vip_price_dialog = 2131689543;

    public static int bg_item_vip_price_dialog_selected = 2131689544;

    public static int bg_item_vip_price_selected = 2131689545;

    public static int bg_mine = 2131689546;

    public static int bg_mine_vip = 2131689547;

    public static int bg_mine_vip_end = 2131689548;

    public static int bg_mine_vip_no = 2131689549;

    public static int bg_new_version = 2131689550;

    public static int bg_open_box_guangquan = 2131689551;

    public static int bg_open_box_tips = 2131689552;

    public static int bg_open_vip_bottom = 2131689553;

    public static int bg_search_hot = 2131689554;

    public static int bg_search_hot_item_2 = 2131689555;

    public static int bg_share_poster = 2131689556;

    public static int bg_share_poster_bottom = 2131689557;

    public static int bg_share_poster_inner = 2131689558;

    public static int bg_sign_button = 2131689559;

    public static int bg_sign_button2 = 2131689560;

    public static int bg_sign_day_other = 2131689561;

    public static int bg_sign_day_seven = 2131689562;

    public static int bg_sign_day_ygq = 2131689563;

    public static int bg_sign_day_yqd = 2131689564;

    public static int bg_sign_day_yqd_seven = 2131689565;

    public static int bg_sign_fragment_item = 2131689566;

    public static int bg_sign_item = 2131689567;

    public static int bg_sign_item_mc = 2131689568;

    public static int bg_sign_item_ylq = 2131689569;

    public static int bg_sign_seven_jiangli = 2131689570;

    public static int bg_splash = 2131689571;

    public static int bg_square_floating = 2131689572;

    public static int bg_teenager = 2131689573;

    public static int bg_tip_coin_exchange_item = 2131689574;

    public static int bg_tougming_hengtiao = 2131689575;

    public static int bg_unloack_episode_bottom = 2131689576;

    public static int bg_vip_card_play_page = 2131689577;

    public static int bg_vip_center_all_video_item = 2131689578;

    public static int bg_vip_center_big_price = 2131689579;

    public static int bg_vip_center_card_all = 2131689580;

    public static int bg_vip_center_card_mouth = 2131689581;

    public static int bg_vip_center_card_week = 2131689582;

    public static int bg_vip_center_card_year = 2131689583;

    public static int bg_vip_center_quanyi_all = 2131689584;

    public static int bg_vip_center_quanyi_upgrade = 2131689585;

    public static int bg_vip_center_small_price = 2131689586;

    public static int bg_vip_center_upgrade = 2131689587;

    public static int bg_vip_center_week = 2131689588;

    public static int big_bubble = 2131689589;

    public static int big_coins = 2131689590;

    public static int booking_bg = 2131689591;

    public static int breakfast_signed = 2131689592;

    public static int breakfast_unsign = 2131689593;

    public static int card_bg_01 = 2131689594;

    public static int card_bg_02 = 2131689595;

    public static int card_rewarded = 2131689596;

    public static int cash_img = 2131689597;

    public static int chased_dramas = 2131689598;

    public static int chasing_dramas = 2131689599;

    public static int checked = 2131689600;

    public static int coin_small = 2131689601;

    public static int coins_toast = 2131689602;

    public static int dialog_eat_bg_img_01 = 2131689603;

    public static int dialog_eat_bg_img_02 = 2131689604;

    public static int dialog_eat_bg_img_03 = 2131689605;

    public static int dinner_signed = 2131689606;

    public static int dinner_unsign = 2131689607;

    public static int divide_line = 2131689608;

    public static int eat = 2131689609;

    public static int eat_unable_canvas = 2131689610;

    public static int exchange_vip = 2131689611;

    public static int flip = 2131689612;

    public static int flip_card_back = 2131689613;

    public static int flip_card_dialog_bg = 2131689614;

    public static int flip_card_star = 2131689615;

    public static int flip_card_title = 2131689616;

    public static int flip_card_top_light = 2131689617;

    public static int flip_light = 2131689618;

    public static int full_screen = 2131689619;

    public static int get_rewarded_title = 2131689620;

    public static int ic_add_photo = 2131689621;

    public static int ic_alipay = 2131689622;

    public static int ic_back = 2131689623;

    public static int ic_back_white = 2131689624;

    public static int ic_box_open_next = 2131689625;

    public static int ic_box_open_no = 2131689626;

    public static int ic_box_opened = 2131689627;

    public static int ic_check_delete = 2131689628;

    public static int ic_check_delete_no = 2131689629;

    public static int ic_check_history = 2131689630;

    public static int ic_check_login = 2131689631;

    public static int ic_check_login_no = 2131689632;

    public static int ic_check_no = 2131689633;

    public static int ic_close = 2131689634;

    public static int ic_close_dialog = 2131689635;

    public static int ic_close_dialog_black = 2131689636;

    public static int ic_close_share_poster = 2131689637;

    public static int ic_close_vip_float_play_page = 2131689638;

    public static int ic_close_white = 2131689639;

    public static int ic_coin_box_closed = 2131689640;

    public static int ic_coin_box_opend = 2131689641;

    public static int ic_coin_open_box = 2131689642;

    public static int ic_coin_sign_item = 2131689643;

    public static int ic_coin_top_layout = 2131689644;

    public static int ic_collect_details = 2131689645;

    public static int ic_collect_details_selected = 2131689646;

    public static int ic_collect_zhuiju = 2131689647;

    public static int ic_collect_zhuiju_no = 2131689648;

    public static int ic_delete_account_tips = 2131689649;

    public static int ic_delete_keywords = 2131689650;

    public static int ic_delete_photo = 2131689651;

    public static int ic_delete_search = 2131689652;

    public static int ic_delete_search_history_item = 2131689653;

    public static int ic_dianshi = 2131689654;

    public static int ic_down = 2131689655;

    public static int ic_down_search = 2131689656;

    public static int ic_exit_floating = 2131689657;

    public static int ic_hand2 = 2131689658;

    public static int ic_hand_ad_unlock_episode_dialog = 2131689659;

    public static int ic_head_default = 2131689660;

    public static int ic_head_man = 2131689661;

    public static int ic_hongbao_hengtiao = 2131689662;

    public static int ic_hongbaoyu_fanbei = 2131689663;

    public static int ic_hot_search = 2131689664;

    public static int ic_huangguan = 2131689665;

    public static int ic_huangguan_hui = 2131689666;

    public static int ic_invite_add = 2131689667;

    public static int ic_invite_scan = 2131689668;

    public static int ic_invite_task_hongbao = 2131689669;

    public static int ic_invite_task_type = 2131689670;

    public static int ic_invite_task_vip = 2131689671;

    public static int ic_invite_user_cash_coin = 2131689672;

    public static int ic_invite_user_cash_failure = 2131689673;

    public static int ic_invite_user_failure = 2131689674;

    public static int ic_invite_user_right = 2131689675;

    public static int ic_invite_user_success_day10 = 2131689676;

    public static int ic_invite_user_success_day11 = 2131689677;

    public static int ic_invite_user_success_day12 = 2131689678;

    public static int ic_invite_user_success_day9 = 2131689679;

    public static int ic_invite_user_success_vip = 2131689680;

    public static int ic_invite_user_tip = 2131689681;

    public static int ic_invite_user_vip = 2131689682;

    public static int ic_invite_user_vip_tag = 2131689683;

    public static int ic_invite_user_vip_x = 2131689684;

    public static int ic_invite_user_wx = 2131689685;

    public static int ic_invite_wx = 2131689686;

    public static int ic_kefu_wx = 2131689687;

    public static int ic_launcher = 2131689688;

    public static int ic_lock_video = 2131689689;

    public static int ic_lock_white = 2131689690;

    public static int ic_logo2 = 2131689691;

    public static int ic_logo_about = 2131689692;

    public static int ic_logo_login = 2131689693;

    public static int ic_logo_splash = 2131689694;

    public static int ic_manage_offline_video = 2131689695;

    public static int ic_manage_offline_video_wancheng = 2131689696;

    public static int ic_mine_tab_1 = 2131689697;

    public static int ic_mine_tab_2 = 2131689698;

    public static int ic_mine_tab_3 = 2131689699;

    public static int ic_mine_tab_4 = 2131689700;

    public static int ic_mine_tab_5 = 2131689701;

    public static int ic_mine_tab_6 = 2131689702;

    public static int ic_mine_tab_7 = 2131689703;

    public static int ic_mine_vip = 2131689704;

    public static int ic_mine_vip_end = 2131689705;

    public static int ic_mine_vip_text = 2131689706;

    public static int ic_more = 2131689707;

    public static int ic_more_details = 2131689708;

    public static int ic_more_details_category = 2131689709;

    public static int ic_more_gary = 2131689710;

    public static int ic_more_red = 2131689711;

    public static int ic_more_white = 2131689712;

    public static int ic_next_teenager = 2131689713;

    public static int ic_notice_coin = 2131689714;

    public static int ic_open_vip_back_tip = 2131689715;

    public static int ic_play_details = 2131689716;

    public static int ic_play_square_floating = 2131689717;

    public static int ic_qipao = 2131689718;

    public static int ic_rank_tip = 2131689719;

    public static int ic_rule_invite_user = 2131689720;

    public static int ic_rule_invite_user_white = 2131689721;

    public static int ic_scan_white = 2131689722;

    public static int ic_search = 2131689723;

    public static int ic_search_edit = 2131689724;

    public static int ic_search_hot = 2131689725;

    public static int ic_search_hot_item_huo = 2131689726;

    public static int ic_search_hot_item_search = 2131689727;

    public static int ic_search_offline_video = 2131689728;

    public static int ic_setting_phone = 2131689729;

    public static int ic_shandian = 2131689730;

    public static int ic_share_details = 2131689731;

    public static int ic_share_douyin = 2131689732;

    public static int ic_share_douyin_poster = 2131689733;

    public static int ic_share_friend_poster = 2131689734;

    public static int ic_share_haibao = 2131689735;

    public static int ic_share_save = 2131689736;

    public static int ic_share_save_poster = 2131689737;

    public static int ic_share_scan = 2131689738;

    public static int ic_share_wx = 2131689739;

    public static int ic_share_wx_friend = 2131689740;

    public static int ic_share_wx_poster = 2131689741;

    public static int ic_sign_again_tip = 2131689742;

    public static int ic_sign_today = 2131689743;

    public static int ic_sign_top = 2131689744;

    public static int ic_signed_today = 2131689745;

    public static int ic_switch_search_page = 2131689746;

    public static int ic_switch_white = 2131689747;

    public static int ic_tab_collect = 2131689748;

    public static int ic_tab_collect_no = 2131689749;

    public static int ic_tab_home = 2131689750;

    public static int ic_tab_home_no = 2131689751;

    public static int ic_tab_mine = 2131689752;

    public static int ic_tab_mine_no = 2131689753;

    public static int ic_tab_selected = 2131689754;

    public static int ic_tab_square = 2131689755;

    public static int ic_tab_square_no = 2131689756;

    public static int ic_tag_new = 2131689757;

    public static int ic_tag_vip = 2131689758;

    public static int ic_text_coin = 2131689759;

    public static int ic_text_hongbao_tip = 2131689760;

    public static int ic_up_search = 2131689761;

    public static int ic_video_bao = 2131689762;

    public static int ic_video_details_cache = 2131689763;

    public static int ic_video_du = 2131689764;

    public static int ic_video_new = 2131689765;

    public static int ic_video_watch_ad = 2131689766;

    public static int ic_vip_center_card_all = 2131689767;

    public static int ic_vip_center_card_mouth = 2131689768;

    public static int ic_vip_center_card_week = 2131689769;

    public static int ic_vip_center_card_year = 2131689770;

    public static int ic_vip_center_quanyi_all_text = 2131689771;

    public static int ic_vip_center_quanyi_upgrade = 2131689772;

    public static int ic_vip_price_selected = 2131689773;

    public static int ic_vip_quanyi_1 = 2131689774;

    public static int ic_vip_quanyi_2 = 2131689775;

    public static int ic_vip_quanyi_3 = 2131689776;

    public static int ic_vip_quanyi_4 = 2131689777;

    public static int ic_vip_quanyi_5 = 2131689778;

    public static int ic_vip_quanyi_all_1 = 2131689779;

    public static int ic_vip_quanyi_all_2 = 2131689780;

    public static int ic_vip_quanyi_all_3 = 2131689781;

    public static int ic_vip_quanyi_all_4 = 2131689782;

    public static int ic_vip_quanyi_all_5 = 2131689783;

    public static int ic_vip_quanyi_mouth_1 = 2131689784;

    public static int ic_vip_quanyi_mouth_2 = 2131689785;

    public static int ic_vip_quanyi_mouth_3 = 2131689786;

    public static int ic_vip_quanyi_mouth_4 = 2131689787;

    public static int ic_vip_quanyi_mouth_5 = 2131689788;

    public static int ic_vip_quanyi_week_1 = 2131689789;

    public static int ic_vip_quanyi_week_2 = 2131689790;

    public static int ic_vip_quanyi_week_3 = 2131689791;

    public static int ic_vip_quanyi_week_4 = 2131689792;

    public static int ic_vip_quanyi_week_5 = 2131689793;

    public static int ic_vip_quanyi_year_1 = 2131689794;

    public static int ic_vip_quanyi_year_2 = 2131689795;

    public static int ic_vip_quanyi_year_3 = 2131689796;

    public static int ic_vip_quanyi_year_4 = 2131689797;

    public static int ic_vip_quanyi_year_5 = 2131689798;

    public static int ic_wx_pay = 2131689799;

    public static int ic_wx_share_white = 2131689800;

    public static int ic_wxpay_white = 2131689801;

    public static int ic_x = 2131689802;

    public static int ic_xin = 2131689803;

    public static int ic_zhuiju_guanli = 2131689804;

    public static int ic_zhuiju_wancheng = 2131689805;

    public static int icon_new_user_task = 2131689806;

    public static int img01 = 2131689807;

    public static int img_ad_unlock_dialog_top = 2131689808;

    public static int img_ad_unlock_episode_dialog_title = 2131689809;

    public static int img_button_guangxiao = 2131689810;

    public static int img_close = 2131689811;

    public static int img_coin = 2131689812;

    public static int img_dialog_invite_user_home_oval = 2131689813;

    public static int img_dialog_invite_user_home_oval2 = 2131689814;

    public static int img_dialog_invite_user_home_people = 2131689815;

    public static int img_dialog_invite_user_home_title = 2131689816;

    public static int img_dialog_open_vip_back = 2131689817;

    public static int img_dialog_pay_success_guang = 2131689818;

    public static int img_dialog_teenager_tip = 2131689819;

    public static int img_dialog_vip_open_center = 2131689820;

    public static int img_dialog_vip_open_top = 2131689821;

    public static int img_guangxiao_vip_card_play_page = 2131689822;

    public static int img_hongbaoyu_bottom = 2131689823;

    public static int img_hongbaoyu_guangxian = 2131689824;

    public static int img_hongbaoyu_hongbao = 2131689825;

    public static int img_hongbaoyu_top = 2131689826;

    public static int img_invite_user_cash1 = 2131689827;

    public static int img_invite_user_cash2 = 2131689828;

    public static int img_invite_user_cash_success_title = 2131689829;

    public static int img_invite_user_cash_task = 2131689830;

    public static int img_invite_user_cash_top = 2131689831;

    public static int img_invite_user_step1 = 2131689832;

    public static int img_invite_user_step2 = 2131689833;

    public static int img_invite_user_step3 = 2131689834;

    public static int img_invite_user_step4 = 2131689835;

    public static int img_invite_user_step5 = 2131689836;

    public static int img_invite_user_top = 2131689837;

    public static int img_man = 2131689838;

    public static int img_mine_vip_open = 2131689839;

    public static int img_mine_vip_open_again = 2131689840;

    public static int img_new_version_rocket = 2131689841;

    public static int img_no_history = 2131689917;

    public static int img_no_result = 2131689842;

    public static int img_no_result_invite_reward = 2131689843;

    public static int img_qrcode = 2131689844;

    public static int img_splash = 2131689845;

    public static int img_splash_xieyi = 2131689846;

    public static int img_text_10 = 2131689847;

    public static int img_vip_banner1 = 2131689848;

    public static int img_vip_banner2 = 2131689849;

    public static int img_vip_banner3 = 2131689850;

    public static int img_vip_banner4 = 2131689851;

    public static int img_vip_banner5 = 2131689852;

    public static int img_vip_banner_bottom1 = 2131689853;

    public static int img_vip_banner_bottom2 = 2131689854;

    public static int img_vip_banner_bottom3 = 2131689855;

    public static int img_vip_banner_bottom4 = 2131689856;

    public static int img_vip_banner_bottom5 = 2131689857;

    public static int img_vip_center_vs = 2131689858;

    public static int img_vip_open_quanyi = 2131689859;

    public static int img_vip_open_top = 2131689860;

    public static int img_vip_open_top2 = 2131689861;

    public static int img_woman = 2131689862;

    public static int light_ring = 2131689863;

    public static int light_stroke = 2131689864;

    public static int line01 = 2131689865;

    public static int lock = 2131689868;

    public static int logo = 2131689869;

    public static int logo_frame = 2131689870;

    public static int lucky = 2131689871;

    public static int lunch_signed = 2131689872;

    public static int lunch_unsign = 2131689873;

    public static int make_money = 2131689874;

    public static int monetary_gift_01 = 2131689875;

    public static int monetary_gift_02 = 2131689876;

    public static int monetary_gift_03 = 2131689877;

    public static int monetary_gift_03_get = 2131689878;

    public static int monetary_gift_04 = 2131689879;

    public static int monetary_gift_light = 2131689880;

    public static int more_speed = 2131689881;

    public static int new_play = 2131689882;

    public static int night_snack_signed = 2131689883;

    public static int night_snack_unsign = 2131689884;

    public static int normal_alipay_icon = 2131689885;

    public static int not_full_screen = 2131689886;

    public static int pause_play = 2131689887;

    public static int rect_line = 2131689888;

    public static int ring_out = 2131689889;

    public static int rule = 2131689890;

    public static int search_white = 2131689893;

    public static int share = 2131689894;

    public static int small_alipay_icon = 2131689895;

    public static int small_bubble = 2131689896;

    public static int small_money = 2131689897;

    public static int small_red_packet = 2131689898;

    public static int tag_img = 2131689899;

    public static int thumbs_up = 2131689900;

    public static int thumbs_up_had = 2131689901;

    public static int title_img = 2131689902;

    public static int to_down = 2131689903;

    public static int to_more = 2131689904;

    public static int to_move_down = 2131689905;

    public static int to_move_up = 2131689906;

    public static int to_right = 2131689907;

    public static int to_right_small = 2131689908;

    public static int to_up = 2131689909;

    public static int triangle_black = 2131689910;

    public static int triangle_white = 2131689911;

    public static int unlock = 2131689912;

    public static int unlock_vip = 2131689913;

    public static int welfare_selected = 2131689914;

    public static int welfare_unselect = 2131689915;

    public static int widget_card_bg = 2131689916;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int coin = 2131820544;

    public static int gif_vip_float = 2131820545;

    private raw() {
    }
  }

  public static final class string {
    public static int _0_75x = 2131886080;

    public static int _1_0x = 2131886081;

    public static int _1_25x = 2131886082;

    public static int _1_5x = 2131886083;

    public static int _23_11 = 2131886084;

    public static int _2_0x = 2131886085;

    public static int add_widget = 2131886113;

    public static int alipayText = 2131886115;

    public static int app_name = 2131886120;

    public static int app_widget_description = 2131886121;

    public static int appwidget_text = 2131886123;

    public static int back = 2131886144;

    public static int bug_tip = 2131886152;

    public static int cash_profit = 2131886168;

    public static int chasing_dramas = 2131886172;

    public static int coin_img_desc = 2131886174;

    public static int coin_profit = 2131886175;

    public static int divide_line = 2131886178;

    public static int double_speed = 2131886179;

    public static int exchange_rule = 2131886192;

    public static int exchange_rule_coin = 2131886193;

    public static int invite_user_tip = 2131886252;

    public static int login_success2 = 2131886585;

    public static int myProfit = 2131886360;

    public static int now_withdrawal = 2131886361;

    public static int nowget = 2131886362;

    public static int rule = 2131886371;

    public static int share = 2131886388;

    public static int text_desc_01 = 2131886410;

    public static int text_pull = 2131886411;

    public static int thumbs_up = 2131886412;

    public static int yuan = 2131886584;

    private string() {
    }
  }

  public static final class style {
    public static int Base_Theme_EldeTorApp = 2131951706;

    public static int CustomDialog = 2131952818;

    public static int FullScreenDialogTheme = 2131951953;

    public static int MatisseTheme = 2131951979;

    public static int RoundedCorner18 = 2131951997;

    public static int RoundedCorner22 = 2131951998;

    public static int RoundedCorner4 = 2131951999;

    public static int RoundedCorner8 = 2131952000;

    public static int SplashTheme = 2131952084;

    public static int Theme_ActivityDialogStyle = 2131952206;

    public static int Theme_EldeTorApp = 2131952237;

    public static int Theme_EldeTorApp_AppWidgetContainer = 2131952238;

    public static int Theme_EldeTorApp_AppWidgetContainerParent = 2131952239;

    public static int Theme_SwitchCompat = 2131952314;

    public static int VerifyCodeLoginTheme = 2131952432;

    public static int Widget_AppWidget_Container = 2131952506;

    public static int Widget_EldeTorApp_AppWidget_Container = 2131952520;

    public static int Widget_EldeTorApp_AppWidget_InnerView = 2131952521;

    public static int tab_text_style = 2131952817;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] AppWidgetAttrs = new int[] { 2130968640, 2130968641, 2130968642 };

    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static int AppWidgetAttrs_appWidgetPadding = 1;

    public static int AppWidgetAttrs_appWidgetRadius = 2;

    public static int[] ExpandableTextView = new int[] { 2130969037, 2130969062 };

    public static int ExpandableTextView_ellipsizeLines = 0;

    public static int ExpandableTextView_expandableMaxLines = 1;

    public static int[] PlayingView = new int[] { 2130968729 };

    public static int PlayingView_bgColor = 0;

    public static int[] RoundedCornerProgressBar = new int[] { 2130969574, 2130969577, 2130969578, 2130969579 };

    public static int RoundedCornerProgressBar_progressBarBackground = 0;

    public static int RoundedCornerProgressBar_progressColorEnd = 1;

    public static int RoundedCornerProgressBar_progressColorStart = 2;

    public static int RoundedCornerProgressBar_progressRadius = 3;

    public static int[] SlideButton = new int[] { 2130969203, 2130969615, 2130969616, 2130969617, 2130969618 };

    public static int SlideButton_isCheck = 0;

    public static int SlideButton_sBackgroundColorOff = 1;

    public static int SlideButton_sBackgroundColorOn = 2;

    public static int SlideButton_sButtonColor = 3;

    public static int SlideButton_sMargin = 4;

    public static int[] vericationCodeView = new int[] { 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015 };

    public static int vericationCodeView_vcv_et_bg = 0;

    public static int vericationCodeView_vcv_et_cursor = 1;

    public static int vericationCodeView_vcv_et_cursor_visible = 2;

    public static int vericationCodeView_vcv_et_height = 3;

    public static int vericationCodeView_vcv_et_inputType = 4;

    public static int vericationCodeView_vcv_et_number = 5;

    public static int vericationCodeView_vcv_et_spacing = 6;

    public static int vericationCodeView_vcv_et_text_color = 7;

    public static int vericationCodeView_vcv_et_text_size = 8;

    public static int vericationCodeView_vcv_et_width = 9;

    private styleable() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int file_paths = 2132082690;

    public static int new_app_widget_info = 2132082691;

    private xml() {
    }
  }

  private R() {
  }
}
