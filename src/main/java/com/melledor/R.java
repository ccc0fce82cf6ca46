package com.melledor;

public final class R {
  private R() {}

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 0x7f030002;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030003;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030004;

    public static int preloaded_fonts = 0x7f030041;

    private array() {}
  }

  public static final class attr {
    public static int background_tint = 0x7f04005e;

    public static int colorOnBackgroundDisabled = 0x7f040151;

    public static int colorOnBackgroundMedium = 0x7f040152;

    public static int colorOnSurfaceDisabled = 0x7f040161;

    public static int colorOnSurfaceMedium = 0x7f040163;

    public static int colorStroke = 0x7f040179;

    public static int colorSurfaceMedium = 0x7f040183;

    public static int fab_cradle_margin = 0x7f040247;

    public static int fab_cradle_rounded_corner_radius = 0x7f040248;

    public static int fab_cradle_vertical_offset = 0x7f040249;

    public static int fab_size = 0x7f04024a;

    public static int insetForeground = 0x7f0402c7;

    private attr() {}
  }

  public static final class color {
    public static int amber100 = 0x7f06001b;

    public static int amber500 = 0x7f06001c;

    public static int amber500Alpha50 = 0x7f06001d;

    public static int amber600 = 0x7f06001e;

    public static int amber700 = 0x7f06001f;

    public static int amberA200Dark = 0x7f060020;

    public static int black = 0x7f060028;

    public static int blackAlpha = 0x7f060029;

    public static int blackAlpha30 = 0x7f06002a;

    public static int blackAlpha60 = 0x7f06002b;

    public static int blue200 = 0x7f06002c;

    public static int blue300 = 0x7f06002d;

    public static int blue600 = 0x7f06002e;

    public static int blue700 = 0x7f06002f;

    public static int blueGrey50 = 0x7f060030;

    public static int bounding_box_gradient_end = 0x7f060033;

    public static int bounding_box_gradient_start = 0x7f060034;

    public static int colorAccent = 0x7f060047;

    public static int colorBackground = 0x7f060049;

    public static int colorBackgroundDark = 0x7f06004b;

    public static int colorBadge = 0x7f06004d;

    public static int colorBorder = 0x7f06004e;

    public static int colorChipSurface = 0x7f060050;

    public static int colorDivider = 0x7f060051;

    public static int colorError = 0x7f060052;

    public static int colorGreenPolygon = 0x7f060054;

    public static int colorGrey = 0x7f060055;

    public static int colorGreyDark = 0x7f060056;

    public static int colorHeader = 0x7f060057;

    public static int colorIcon = 0x7f060059;

    public static int colorInfo = 0x7f06005b;

    public static int colorOnBackground = 0x7f06005e;

    public static int colorOnBackgroundDisabled = 0x7f06005f;

    public static int colorOnBackgroundMedium = 0x7f060060;

    public static int colorOnHeader = 0x7f060061;

    public static int colorOnPrimary = 0x7f060062;

    public static int colorOnSecondary = 0x7f060063;

    public static int colorOnSplash = 0x7f060064;

    public static int colorOnSurface = 0x7f060065;

    public static int colorOnSurfaceDisabled = 0x7f060066;

    public static int colorOnSurfaceMedium = 0x7f060067;

    public static int colorPlaceholder = 0x7f060069;

    public static int colorPrimary = 0x7f06006a;

    public static int colorPrimaryDark = 0x7f06006c;

    public static int colorRedCritical = 0x7f06006d;

    public static int colorScrim = 0x7f06006e;

    public static int colorSecondary = 0x7f06006f;

    public static int colorSplash = 0x7f060070;

    public static int colorSuccess = 0x7f060072;

    public static int colorSurface = 0x7f060074;

    public static int colorSurfaceMedium = 0x7f060075;

    public static int colorSwipeDelete = 0x7f060076;

    public static int colorWarning = 0x7f060078;

    public static int comfort = 0x7f06007a;

    public static int economy = 0x7f0600b2;

    public static int goWhite50Alpha60 = 0x7f0600b9;

    public static int goWhite800 = 0x7f0600ba;

    public static int grey = 0x7f0600bb;

    public static int grey100 = 0x7f0600bc;

    public static int grey300 = 0x7f0600bd;

    public static int grey50 = 0x7f0600be;

    public static int grey500 = 0x7f0600bf;

    public static int grey900 = 0x7f0600c0;

    public static int ic_launcher_background = 0x7f0600c4;

    public static int object_confirmed_bg_gradient_end = 0x7f060357;

    public static int object_confirmed_bg_gradient_start = 0x7f060358;

    public static int object_detected_bg_gradient_end = 0x7f060359;

    public static int object_detected_bg_gradient_start = 0x7f06035a;

    public static int premium = 0x7f060379;

    public static int primary100 = 0x7f06037b;

    public static int primary200 = 0x7f06037d;

    public static int primary300 = 0x7f06037e;

    public static int primary300Alpha = 0x7f06037f;

    public static int primary500 = 0x7f060380;

    public static int primary500Alpha = 0x7f060381;

    public static int primary600 = 0x7f060382;

    public static int primary800 = 0x7f060383;

    public static int red100 = 0x7f0604e6;

    public static int red300 = 0x7f0604e7;

    public static int red400 = 0x7f0604e8;

    public static int red500 = 0x7f0604e9;

    public static int red700 = 0x7f0604ea;

    public static int red700Alpha60 = 0x7f0604eb;

    public static int teal300 = 0x7f06054c;

    public static int teal500 = 0x7f06054d;

    public static int teal700 = 0x7f06054e;

    public static int transparent = 0x7f060556;

    public static int white = 0x7f060568;

    public static int whiteAlpha30 = 0x7f060569;

    public static int whiteAlpha60 = 0x7f06056a;

    public static int whiteAlpha85 = 0x7f06056b;

    private color() {}
  }

  public static final class dimen {
    public static int bottom_nav_view_height = 0x7f070052;

    public static int brand_image_size = 0x7f070053;

    public static int button = 0x7f070056;

    public static int camera_margin_top = 0x7f070058;

    public static int capture_button_margin = 0x7f070059;

    public static int capture_button_size = 0x7f07005a;

    public static int chip_corner_radius = 0x7f070061;

    public static int chip_margin_bottom = 0x7f070062;

    public static int day_spinner_width = 0x7f07006c;

    public static int dimen_null = 0x7f07009e;

    public static int divider_margin = 0x7f0700a1;

    public static int elevation_element_map = 0x7f0700a2;

    public static int expandable_card_corner_radius = 0x7f0700a3;

    public static int fab_extended_button_height = 0x7f0700a4;

    public static int fab_extended_button_width = 0x7f0700a5;

    public static int fab_extended_margin_bottom = 0x7f0700a6;

    public static int fab_size = 0x7f0700a7;

    public static int form_button_margin_bottom = 0x7f0700b4;

    public static int form_title_margin = 0x7f0700b5;

    public static int home_map_fab_margin_top = 0x7f0700c2;

    public static int home_map_margin_top = 0x7f0700c3;

    public static int home_map_reserve_layout_margin_end = 0x7f0700c4;

    public static int home_map_reserve_layout_margin_top = 0x7f0700c5;

    public static int image_button_large = 0x7f0700c7;

    public static int image_button_medium = 0x7f0700c8;

    public static int image_button_small = 0x7f0700c9;

    public static int image_icon_medium = 0x7f0700cb;

    public static int image_stroke_width = 0x7f0700cc;

    public static int input_label_horizontal_spacing = 0x7f0700cd;

    public static int input_label_vertical_spacing = 0x7f0700ce;

    public static int invoice_row_margin = 0x7f0700cf;

    public static int item_icon = 0x7f0700d0;

    public static int lottie_circular_progress_bar_size = 0x7f0700d4;

    public static int main_map_padding_top = 0x7f070259;

    public static int map_fab_margin_end = 0x7f07025a;

    public static int map_padding_bottom = 0x7f07025b;

    public static int material_card_margin = 0x7f070262;

    public static int month_spinner_num_width = 0x7f070287;

    public static int month_spinner_width = 0x7f070288;

    public static int radio_button_height = 0x7f070381;

    public static int reg_number_text_size = 0x7f070382;

    public static int region_of_interest_corner_radius = 0x7f070383;

    public static int region_of_interest_stroke_width = 0x7f070384;

    public static int round_button_large = 0x7f070385;

    public static int round_button_medium = 0x7f070386;

    public static int round_button_small = 0x7f070387;

    public static int row_margin_start = 0x7f070388;

    public static int row_small_height = 0x7f070389;

    public static int scroll_view_margin_bottom = 0x7f07038a;

    public static int section_card_margin_top = 0x7f07038b;

    public static int shutter_button_margin = 0x7f07038d;

    public static int small_circular_progress_indicator_indicator_width = 0x7f07038f;

    public static int small_circular_progress_indicator_radius = 0x7f070390;

    public static int table_margin = 0x7f0703f2;

    public static int table_margin_start = 0x7f0703f3;

    public static int table_row_margin_top = 0x7f0703f4;

    public static int text_input_layout = 0x7f0703f5;

    public static int text_view_sentence = 0x7f0703f6;

    public static int thumbnail = 0x7f0703f7;

    public static int thumbnail_large = 0x7f0703f8;

    public static int title_margin_start = 0x7f0703f9;

    public static int title_margin_top = 0x7f0703fa;

    public static int travel_buttons_panel_height = 0x7f070403;

    public static int travel_top_panel_height = 0x7f070404;

    public static int vehicle_bottom_sheet_margin_bottom = 0x7f070405;

    public static int vehicle_image_size = 0x7f070406;

    public static int year_spinner_width = 0x7f070407;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_first_logo = 0x7f08015e;

    public static int battery_100_bolt = 0x7f080170;

    public static int ic_launcher_background = 0x7f08033b;

    public static int ic_launcher_foreground = 0x7f08033c;

    public static int ic_logo = 0x7f080345;

    public static int ic_logotype = 0x7f080346;

    public static int ic_logotype_splash = 0x7f080347;

    public static int icon = 0x7f0803b4;

    public static int logo = 0x7f0803ca;

    public static int logo_melledor_icon = 0x7f0803cb;

    public static int logo_splash = 0x7f0803cc;

    public static int logo_wanacars_color = 0x7f0803cd;

    public static int logotype = 0x7f0803ce;

    public static int marker_enabled_selected_vehicle = 0x7f080416;

    public static int marker_enabled_selected_vehicle_electric = 0x7f080417;

    public static int marker_enabled_selected_vehicle_electric_electronic = 0x7f080418;

    public static int marker_enabled_selected_vehicle_electronic = 0x7f080419;

    public static int marker_enabled_vehicle = 0x7f08041e;

    public static int marker_enabled_vehicle_electric = 0x7f08041f;

    public static int marker_enabled_vehicle_electric_electronic = 0x7f080420;

    public static int marker_enabled_vehicle_electronic = 0x7f080421;

    public static int marker_no_zone_selected_vehicle = 0x7f080457;

    public static int marker_no_zone_selected_vehicle_electric = 0x7f080458;

    public static int marker_no_zone_selected_vehicle_electric_electronic = 0x7f080459;

    public static int marker_no_zone_selected_vehicle_electronic = 0x7f08045a;

    public static int marker_no_zone_vehicle = 0x7f08045f;

    public static int marker_no_zone_vehicle_electric = 0x7f080460;

    public static int marker_no_zone_vehicle_electric_electronic = 0x7f080461;

    public static int marker_no_zone_vehicle_electronic = 0x7f080462;

    public static int marker_reserved_selected_vehicle = 0x7f080499;

    public static int marker_reserved_selected_vehicle_electric = 0x7f08049a;

    public static int marker_reserved_selected_vehicle_electric_electronic = 0x7f08049b;

    public static int marker_reserved_selected_vehicle_electronic = 0x7f08049c;

    public static int marker_reserved_vehicle = 0x7f0804a1;

    public static int marker_reserved_vehicle_electric = 0x7f0804a2;

    public static int marker_reserved_vehicle_electric_electronic = 0x7f0804a3;

    public static int marker_reserved_vehicle_electronic = 0x7f0804a4;

    public static int notification_icon = 0x7f0804f6;

    public static int payment_methods_tutorial = 0x7f080505;

    public static int payment_methods_tutorial_2 = 0x7f080506;

    public static int powered_by_melledor = 0x7f080514;

    private drawable() {}
  }

  public static final class font {
    public static int montserrat_bold = 0x7f090001;

    public static int montserrat_regular = 0x7f090002;

    public static int proxima_nova = 0x7f090003;

    public static int proxima_nova_bold = 0x7f090004;

    public static int proxima_nova_regular = 0x7f090005;

    private font() {}
  }

  public static final class id {
    public static int apps = 0x7f0a00d7;

    public static int drawer_layout = 0x7f0a02cb;

    public static int end = 0x7f0a0309;

    public static int explore = 0x7f0a0334;

    public static int exterior_and_cleanliness_card = 0x7f0a0339;

    public static int exterior_and_cleanliness_title = 0x7f0a033a;

    public static int group_add = 0x7f0a03ac;

    public static int lidar = 0x7f0a0454;

    public static int main_menu_group = 0x7f0a04ad;

    public static int my_reserves = 0x7f0a052b;

    public static int search = 0x7f0a0723;

    public static int start = 0x7f0a0785;

    public static int travel = 0x7f0a083c;

    private id() {}
  }

  public static final class menu {
    public static int add_place_toolbar_menu = 0x7f0f0000;

    public static int main_menu = 0x7f0f0002;

    public static int main_toolbar_menu = 0x7f0f0003;

    public static int promotions_toolbar_menu = 0x7f0f0005;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class raw {
    public static int third_party_license_metadata = 0x7f130033;

    public static int third_party_licenses = 0x7f130034;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 0x7f14001c;

    public static int default_web_client_id = 0x7f14004e;

    public static int gcm_defaultSenderId = 0x7f140068;

    public static int google_api_key = 0x7f14006c;

    public static int google_app_id = 0x7f14006d;

    public static int google_crash_reporting_api_key = 0x7f14006e;

    public static int google_directions_geocode_api_key = 0x7f14006f;

    public static int google_maps_key = 0x7f140070;

    public static int google_storage_bucket = 0x7f140071;

    public static int project_id = 0x7f140133;

    private string() {}
  }

  public static final class style {
    public static int CustomPreferenceCategory = 0x7f150127;

    public static int MelledorTheme = 0x7f15013c;

    public static int MelledorTheme_BackgroundStatusBar = 0x7f15013d;

    public static int MelledorTheme_ColorSplashStatusBar = 0x7f15013e;

    public static int MelledorTheme_Fullscreen = 0x7f15013f;

    public static int MelledorTheme_Fullscreen_Camera = 0x7f150140;

    public static int MelledorTheme_MapTheme = 0x7f150141;

    public static int MelledorTheme_MaterialCardView = 0x7f150143;

    public static int MelledorTheme_MaterialCardView_Bottom = 0x7f150144;

    public static int MelledorTheme_MaterialCardView_Unelevated = 0x7f150145;

    public static int MelledorTheme_OpenSourceLicenses = 0x7f150147;

    public static int MelledorTheme_WhiteStatusBar = 0x7f150148;

    public static int Melledor_AutoCompleteTextView_Mini = 0x7f15012d;

    public static int Melledor_Button = 0x7f15012e;

    public static int Melledor_Button_Outlined = 0x7f15012f;

    public static int Melledor_Button_Outlined_Chip = 0x7f150130;

    public static int Melledor_Button_Red = 0x7f150131;

    public static int Melledor_Button_Red_Outlined = 0x7f150132;

    public static int Melledor_NavigationView = 0x7f150135;

    public static int Melledor_NavigationView_TextAppearance = 0x7f150136;

    public static int Melledor_TextInputLayout = 0x7f150138;

    public static int Melledor_TextInputLayout_ExposedDropdown = 0x7f150139;

    public static int Melledor_Toolbar = 0x7f15013a;

    public static int Melledor_Toolbar_Button_ElevatedButton = 0x7f15013b;

    public static int FullScreenDialogStyle = 0x7f15014b;

    public static int InputLabel = 0x7f15014c;

    public static int PreferenceStyle = 0x7f150194;

    public static int ShapeAppearanceOverlay_Melledor_BottomSheet = 0x7f1501dd;

    public static int ShapeAppearance_Melledor_BottomCard = 0x7f1501ab;

    public static int ShapeAppearance_Melledor_Button = 0x7f1501ac;

    public static int ShapeAppearance_Melledor_CircularImage = 0x7f1501ad;

    public static int ShapeAppearance_Melledor_LargeComponent = 0x7f1501ae;

    public static int ShapeAppearance_Melledor_MediumComponent = 0x7f1501af;

    public static int ShapeAppearance_Melledor_SmallComponent = 0x7f1501b1;

    public static int TextAppearance_Melledor_Body1 = 0x7f150268;

    public static int TextAppearance_Melledor_Body1_Bold = 0x7f15026a;

    public static int TextAppearance_Melledor_Body2 = 0x7f15026d;

    public static int TextAppearance_Melledor_Body2_Bold = 0x7f15026e;

    public static int TextAppearance_Melledor_Button = 0x7f150273;

    public static int TextAppearance_Melledor_Caption = 0x7f150274;

    public static int TextAppearance_Melledor_Form_Title = 0x7f15027c;

    public static int TextAppearance_Melledor_Headline1 = 0x7f15027d;

    public static int TextAppearance_Melledor_Headline2 = 0x7f15027e;

    public static int TextAppearance_Melledor_Headline3 = 0x7f15027f;

    public static int TextAppearance_Melledor_Headline4 = 0x7f150280;

    public static int TextAppearance_Melledor_Headline5 = 0x7f150281;

    public static int TextAppearance_Melledor_Headline5_Bold = 0x7f150282;

    public static int TextAppearance_Melledor_Headline6 = 0x7f150284;

    public static int TextAppearance_Melledor_Headline6_Bold = 0x7f150285;

    public static int TextAppearance_Melledor_Headline6_Toolbar = 0x7f150287;

    public static int TextAppearance_Melledor_Overline = 0x7f150288;

    public static int TextAppearance_Melledor_Subtitle1 = 0x7f150289;

    public static int TextAppearance_Melledor_Subtitle2 = 0x7f15028a;

    public static int Theme_Melledor_BottomSheetDialog = 0x7f1502e0;

    public static int Widget_App_Button_OutlinedButton_IconOnly = 0x7f1503a6;

    public static int Widget_Melledor_BottomSheet_Modal = 0x7f1503fd;

    public static int Widget_Melledor_FloatingActionButton_Primary = 0x7f1503ff;

    public static int Widget_Melledor_FloatingActionButton_Secondary = 0x7f150401;

    private style() {}
  }

  public static final class styleable {
    public static int[] MelledorBottomNavigationView = {
      0x7f04005e, 0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a
    };

    public static int MelledorBottomNavigationView_background_tint = 0x00000000;

    public static int MelledorBottomNavigationView_fab_cradle_margin = 0x00000001;

    public static int MelledorBottomNavigationView_fab_cradle_rounded_corner_radius = 0x00000002;

    public static int MelledorBottomNavigationView_fab_cradle_vertical_offset = 0x00000003;

    public static int MelledorBottomNavigationView_fab_size = 0x00000004;

    public static int[] ScrimInsetsView = {
      0x7f0402c7
    };

    public static int ScrimInsetsView_insetForeground = 0x00000000;

    private styleable() {}
  }

  public static final class xml {
    public static int provider_paths = 0x7f170001;

    public static int rental_detail_motion_scene = 0x7f170002;

    public static int root_preferences = 0x7f170005;

    private xml() {}
  }
}
