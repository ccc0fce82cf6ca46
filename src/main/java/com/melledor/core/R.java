package com.melledor.core;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int bounce = 2130771980;

    public static int pulse = 2130772022;

    public static int remove_item = 2130772023;

    public static int scale_item = 2130772024;

    public static int slide_down = 2130772027;

    public static int slide_in_left = 2130772028;

    public static int slide_in_right = 2130772029;

    public static int slide_out_left = 2130772030;

    public static int slide_out_right = 2130772031;

    public static int slide_up = 2130772032;

    public static int timer_slide_in = 2130772041;

    public static int timer_slide_out = 2130772042;
  }

  public static final class animator {
    private animator() {}

    public static int section_elevation = 2130837544;

    public static int toolbar_elevation = 2130837545;
  }

  public static final class array {
    private array() {}

    public static int array_provincia_a_localidades = 2130903040;

    public static int currency_type_values = 2130903047;

    public static int drawer_menu = 2130903049;

    public static int localidades_alava = 2130903052;

    public static int localidades_albacete = 2130903053;

    public static int localidades_alicante = 2130903054;

    public static int localidades_almeria = 2130903055;

    public static int localidades_asturias = 2130903056;

    public static int localidades_avila = 2130903057;

    public static int localidades_badajoz = 2130903058;

    public static int localidades_barcelona = 2130903059;

    public static int localidades_burgos = 2130903060;

    public static int localidades_caceres = 2130903061;

    public static int localidades_cadiz = 2130903062;

    public static int localidades_cantabria = 2130903063;

    public static int localidades_castellon = 2130903064;

    public static int localidades_ceuta = 2130903065;

    public static int localidades_ciudadReal = 2130903066;

    public static int localidades_cordoba = 2130903067;

    public static int localidades_cuenca = 2130903068;

    public static int localidades_gerona = 2130903069;

    public static int localidades_granada = 2130903070;

    public static int localidades_guadalajara = 2130903071;

    public static int localidades_guipuzcoa = 2130903072;

    public static int localidades_huelva = 2130903073;

    public static int localidades_huesca = 2130903074;

    public static int localidades_islasBaleares = 2130903075;

    public static int localidades_jaen = 2130903076;

    public static int localidades_laCoruna = 2130903077;

    public static int localidades_laRioja = 2130903078;

    public static int localidades_lasPalmas = 2130903079;

    public static int localidades_leon = 2130903080;

    public static int localidades_lerida = 2130903081;

    public static int localidades_lugo = 2130903082;

    public static int localidades_madrid = 2130903083;

    public static int localidades_malaga = 2130903084;

    public static int localidades_melilla = 2130903085;

    public static int localidades_murcia = 2130903086;

    public static int localidades_navarra = 2130903087;

    public static int localidades_orense = 2130903088;

    public static int localidades_palencia = 2130903089;

    public static int localidades_pontevedra = 2130903090;

    public static int localidades_salamanca = 2130903091;

    public static int localidades_santaCruzDeTenerife = 2130903092;

    public static int localidades_segovia = 2130903093;

    public static int localidades_sevilla = 2130903094;

    public static int localidades_soria = 2130903095;

    public static int localidades_tarragona = 2130903096;

    public static int localidades_teruel = 2130903097;

    public static int localidades_toledo = 2130903098;

    public static int localidades_valencia = 2130903099;

    public static int localidades_valladolid = 2130903100;

    public static int localidades_vizcaya = 2130903101;

    public static int localidades_zamora = 2130903102;

    public static int localidades_zaragoza = 2130903103;

    public static int map_type_values = 2130903104;

    public static int provincias = 2130903106;

    public static int reply_entries = 2130903107;

    public static int reply_values = 2130903108;

    public static int units_values = 2130903109;
  }

  public static final class attr {
    private attr() {}

    public static int background_tint = 2130968670;

    public static int colorOnBackgroundDisabled = 2130968913;

    public static int colorOnBackgroundMedium = 2130968914;

    public static int colorOnSurfaceDisabled = 2130968929;

    public static int colorOnSurfaceMedium = 2130968931;

    public static int colorStroke = 2130968953;

    public static int fab_cradle_margin = 2130969159;

    public static int fab_cradle_rounded_corner_radius = 2130969160;

    public static int fab_cradle_vertical_offset = 2130969161;

    public static int fab_size = 2130969162;

    public static int insetForeground = 2130969287;
  }

  public static final class color {
    private color() {}

    public static int amber100 = 2131099675;

    public static int amber500 = 2131099676;

    public static int amber500Alpha50 = 2131099677;

    public static int amber600 = 2131099678;

    public static int amber700 = 2131099679;

    public static int amberA200Dark = 2131099680;

    public static int black = 2131099688;

    public static int blackAlpha = 2131099689;

    public static int blackAlpha30 = 2131099690;

    public static int blackAlpha60 = 2131099691;

    public static int blue200 = 2131099692;

    public static int blue300 = 2131099693;

    public static int blue600 = 2131099694;

    public static int blue700 = 2131099695;

    public static int blueGrey50 = 2131099696;

    public static int bottom_nav_item_tint = 2131099697;

    public static int bottom_nav_ripple_color = 2131099698;

    public static int bounding_box_gradient_end = 2131099699;

    public static int bounding_box_gradient_start = 2131099700;

    public static int colorAccent = 2131099719;

    public static int colorAccentAlpha = 2131099720;

    public static int colorBackground = 2131099721;

    public static int colorBackgroundBranch = 2131099722;

    public static int colorBackgroundDark = 2131099723;

    public static int colorBackgroundStation = 2131099724;

    public static int colorBadge = 2131099725;

    public static int colorBorder = 2131099726;

    public static int colorBranch = 2131099727;

    public static int colorChipSurface = 2131099728;

    public static int colorDivider = 2131099729;

    public static int colorError = 2131099730;

    public static int colorErrorAlpha = 2131099731;

    public static int colorGreenPolygon = 2131099732;

    public static int colorGrey = 2131099733;

    public static int colorGreyDark = 2131099734;

    public static int colorHeader = 2131099735;

    public static int colorHintTextInput = 2131099736;

    public static int colorIcon = 2131099737;

    public static int colorIconList = 2131099738;

    public static int colorInfo = 2131099739;

    public static int colorInfoTransparent = 2131099740;

    public static int colorOnAccent = 2131099741;

    public static int colorOnBackground = 2131099742;

    public static int colorOnBackgroundDisabled = 2131099743;

    public static int colorOnBackgroundMedium = 2131099744;

    public static int colorOnHeader = 2131099745;

    public static int colorOnPrimary = 2131099746;

    public static int colorOnSecondary = 2131099747;

    public static int colorOnSplash = 2131099748;

    public static int colorOnSurface = 2131099749;

    public static int colorOnSurfaceDisabled = 2131099750;

    public static int colorOnSurfaceMedium = 2131099751;

    public static int colorOnSurfaceTransparency = 2131099752;

    public static int colorPlaceholder = 2131099753;

    public static int colorPrimary = 2131099754;

    public static int colorPrimaryAlpha = 2131099755;

    public static int colorPrimaryDark = 2131099756;

    public static int colorRedCritical = 2131099757;

    public static int colorScrim = 2131099758;

    public static int colorSecondary = 2131099759;

    public static int colorSplash = 2131099760;

    public static int colorStation = 2131099761;

    public static int colorSuccess = 2131099762;

    public static int colorSuccessAlpha = 2131099763;

    public static int colorSurface = 2131099764;

    public static int colorSurfaceMedium = 2131099765;

    public static int colorSwipeDelete = 2131099766;

    public static int colorTextEditText = 2131099767;

    public static int colorWarning = 2131099768;

    public static int colorWarningAlpha = 2131099769;

    public static int comfort = 2131099770;

    public static int economy = 2131099826;

    public static int eightySevenAndFivePercent = 2131099827;

    public static int fiftyPercent = 2131099830;

    public static int goWhite50Alpha60 = 2131099833;

    public static int goWhite800 = 2131099834;

    public static int grey = 2131099835;

    public static int grey100 = 2131099836;

    public static int grey300 = 2131099837;

    public static int grey50 = 2131099838;

    public static int grey500 = 2131099839;

    public static int grey900 = 2131099840;

    public static int hundredPercent = 2131099843;

    public static int object_confirmed_bg_gradient_end = 2131100503;

    public static int object_confirmed_bg_gradient_start = 2131100504;

    public static int object_detected_bg_gradient_end = 2131100505;

    public static int object_detected_bg_gradient_start = 2131100506;

    public static int premium = 2131100537;

    public static int primary100 = 2131100539;

    public static int primary100Alpha = 2131100540;

    public static int primary200 = 2131100541;

    public static int primary300 = 2131100542;

    public static int primary300Alpha = 2131100543;

    public static int primary500 = 2131100544;

    public static int primary500Alpha = 2131100545;

    public static int primary600 = 2131100546;

    public static int primary800 = 2131100547;

    public static int purple_200 = 2131100556;

    public static int purple_500 = 2131100557;

    public static int purple_700 = 2131100558;

    public static int red100 = 2131100902;

    public static int red300 = 2131100903;

    public static int red400 = 2131100904;

    public static int red500 = 2131100905;

    public static int red700 = 2131100906;

    public static int red700Alpha60 = 2131100907;

    public static int ripplePrimaryColor = 2131100908;

    public static int selector_day_selected = 2131100915;

    public static int selector_enabled_disabled = 2131100916;

    public static int selector_enabled_disabled_high = 2131100917;

    public static int selector_image_bluetooth = 2131100918;

    public static int selector_image_button = 2131100919;

    public static int selector_image_button_red = 2131100920;

    public static int selector_image_exterior_photo = 2131100921;

    public static int seventyFivePercent = 2131100922;

    public static int sixtyTwoAndFivePercent = 2131100923;

    public static int teal300 = 2131101004;

    public static int teal500 = 2131101005;

    public static int teal700 = 2131101006;

    public static int teal_200 = 2131101007;

    public static int teal_700 = 2131101008;

    public static int text_input_focused_tint = 2131101010;

    public static int thirtySevenAndFivePercent = 2131101011;

    public static int transparent = 2131101014;

    public static int twelveAndFivePercent = 2131101015;

    public static int twentyFivePercent = 2131101016;

    public static int white = 2131101032;

    public static int whiteAlpha30 = 2131101033;

    public static int whiteAlpha60 = 2131101034;

    public static int whiteAlpha85 = 2131101035;

    public static int zeroPercent = 2131101036;
  }

  public static final class dimen {
    private dimen() {}

    public static int bottom_nav_view_height = 2131165266;

    public static int brand_image_size = 2131165267;

    public static int button = 2131165270;

    public static int button_margin_bottom = 2131165271;

    public static int camera_margin_top = 2131165272;

    public static int capture_button_margin = 2131165273;

    public static int capture_button_size = 2131165274;

    public static int card_photo = 2131165275;

    public static int card_photo_camera = 2131165276;

    public static int chip_corner_radius = 2131165281;

    public static int chip_margin_bottom = 2131165282;

    public static int corner_radius_card = 2131165291;

    public static int day_spinner_width = 2131165292;

    public static int dimen_null = 2131165342;

    public static int divider_margin = 2131165345;

    public static int elevation_element_map = 2131165346;

    public static int expandable_card_corner_radius = 2131165347;

    public static int fab_extended_button_height = 2131165348;

    public static int fab_extended_button_width = 2131165349;

    public static int fab_extended_margin_bottom = 2131165350;

    public static int fab_size = 2131165351;

    public static int form_button_margin_bottom = 2131165364;

    public static int form_title_margin = 2131165365;

    public static int height_button = 2131165367;

    public static int height_items_main_menu = 2131165368;

    public static int height_logo = 2131165369;

    public static int height_width_element_list = 2131165370;

    public static int home_map_fab_margin_top = 2131165378;

    public static int home_map_margin_top = 2131165379;

    public static int home_map_reserve_layout_margin_end = 2131165380;

    public static int home_map_reserve_layout_margin_top = 2131165381;

    public static int icon_size_main_menu = 2131165382;

    public static int image_button_large = 2131165383;

    public static int image_button_medium = 2131165384;

    public static int image_button_small = 2131165385;

    public static int image_centered_screen = 2131165386;

    public static int image_icon_medium = 2131165387;

    public static int image_stroke_width = 2131165388;

    public static int input_label_horizontal_spacing = 2131165389;

    public static int input_label_vertical_spacing = 2131165390;

    public static int invoice_row_margin = 2131165391;

    public static int item_icon = 2131165392;

    public static int lottie_circular_progress_bar_size = 2131165396;

    public static int main_map_padding_top = 2131165785;

    public static int map_fab_margin_end = 2131165786;

    public static int map_padding_bottom = 2131165787;

    public static int margin_end_form = 2131165788;

    public static int margin_horizontal = 2131165789;

    public static int margin_horizontal_elements = 2131165790;

    public static int margin_horizontal_form = 2131165791;

    public static int margin_start_form = 2131165792;

    public static int material_card_margin = 2131165794;

    public static int month_spinner_num_width = 2131165831;

    public static int month_spinner_width = 2131165832;

    public static int radio_button_height = 2131166081;

    public static int reg_number_text_size = 2131166082;

    public static int region_of_interest_corner_radius = 2131166083;

    public static int region_of_interest_stroke_width = 2131166084;

    public static int round_button_large = 2131166085;

    public static int round_button_medium = 2131166086;

    public static int round_button_small = 2131166087;

    public static int row_margin_start = 2131166088;

    public static int row_small_height = 2131166089;

    public static int scroll_view_margin_bottom = 2131166090;

    public static int section_card_margin_top = 2131166091;

    public static int separation_items_main_menu = 2131166092;

    public static int shutter_button_margin = 2131166093;

    public static int small_circular_progress_indicator_indicator_width = 2131166095;

    public static int small_circular_progress_indicator_radius = 2131166096;

    public static int table_margin = 2131166194;

    public static int table_margin_start = 2131166195;

    public static int table_row_margin_top = 2131166196;

    public static int text_input_layout = 2131166197;

    public static int text_view_sentence = 2131166198;

    public static int thumbnail = 2131166199;

    public static int thumbnail_large = 2131166200;

    public static int title_margin_start = 2131166201;

    public static int title_margin_top = 2131166202;

    public static int travel_buttons_panel_height = 2131166211;

    public static int travel_top_panel_height = 2131166212;

    public static int vehicle_bottom_sheet_margin_bottom = 2131166213;

    public static int vehicle_image_size = 2131166214;

    public static int year_spinner_width = 2131166215;
  }

  public static final class drawable {
    private drawable() {}

    public static int anchor = 2131231056;

    public static int app_badge_checkmark = 2131231057;

    public static int arrow_down_doc = 2131231059;

    public static int arrow_left = 2131231060;

    public static int arrow_left_arrow_right = 2131231061;

    public static int arrow_next = 2131231062;

    public static int arrow_right_to_line = 2131231063;

    public static int assistance_illustration = 2131231064;

    public static int at = 2131231065;

    public static int background_cluster = 2131231068;

    public static int background_custom_login = 2131231069;

    public static int background_first_logo = 2131231070;

    public static int background_gradient_transparent_black = 2131231071;

    public static int background_green_rounded_top = 2131231072;

    public static int background_main_bottom_sheet = 2131231073;

    public static int background_oval_border_button_grey = 2131231074;

    public static int background_oval_button_green = 2131231075;

    public static int background_rounded_black_alpha = 2131231076;

    public static int background_rounded_disabled = 2131231077;

    public static int background_rounded_green = 2131231078;

    public static int background_rounded_orange = 2131231079;

    public static int background_rounded_primary_300 = 2131231080;

    public static int background_second_logo = 2131231081;

    public static int background_top_shadow = 2131231082;

    public static int background_white_rounded = 2131231083;

    public static int background_white_rounded_border = 2131231084;

    public static int background_white_rounded_border_focused = 2131231085;

    public static int badge = 2131231086;

    public static int balloon_arrow = 2131231087;

    public static int battery_100_bolt = 2131231088;

    public static int bell_ring = 2131231089;

    public static int bicycle_no_damages = 2131231090;

    public static int bicycle_running = 2131231091;

    public static int blank_canvas = 2131231092;

    public static int ble_image_alert_1 = 2131231093;

    public static int ble_image_alert_2 = 2131231094;

    public static int ble_image_alert_3 = 2131231095;

    public static int ble_image_alert_4 = 2131231096;

    public static int ble_image_alert_5 = 2131231097;

    public static int ble_image_alert_6 = 2131231098;

    public static int bluetooth_vehicle = 2131231099;

    public static int boat_no_damages = 2131231100;

    public static int booking = 2131231101;

    public static int bottom_sheet_top_icon = 2131231102;

    public static int building_2 = 2131231111;

    public static int calendar_end = 2131231112;

    public static int calendar_start = 2131231113;

    public static int car_running = 2131231114;

    public static int carmove_logotype = 2131231115;

    public static int case_fill = 2131231116;

    public static int checkmark_circle_fill = 2131231118;

    public static int chevron_down = 2131231119;

    public static int chevron_left = 2131231120;

    public static int chevron_right = 2131231121;

    public static int chevron_up = 2131231122;

    public static int circle = 2131231123;

    public static int circle_black_alpha = 2131231124;

    public static int circle_stroke = 2131231125;

    public static int circular_progress_bar = 2131231126;

    public static int circular_progress_shape = 2131231127;

    public static int clock = 2131231128;

    public static int collapse_screen = 2131231129;

    public static int crosshairs_gps = 2131231149;

    public static int diagonal_line_discount = 2131231155;

    public static int divider_bottom_sheet = 2131231156;

    public static int dni = 2131231157;

    public static int document_icon = 2131231158;

    public static int driving_license = 2131231159;

    public static int eighty_seven_and_five_percent = 2131231160;

    public static int electronic = 2131231161;

    public static int empty_street = 2131231162;

    public static int es_running = 2131231163;

    public static int escooter_no_damages = 2131231164;

    public static int eurosign_circle = 2131231165;

    public static int exclamationmark_circle_fill = 2131231166;

    public static int exclamationmark_triangle_fill = 2131231167;

    public static int expand_screen = 2131231168;

    public static int exterior_bike = 2131231169;

    public static int exterior_boat = 2131231170;

    public static int exterior_car = 2131231171;

    public static int exterior_electric_scotter = 2131231172;

    public static int exterior_motor_cycle = 2131231173;

    public static int exterior_van = 2131231174;

    public static int eye = 2131231175;

    public static int eye_slash = 2131231176;

    public static int f2g_bottom_navigation_shape = 2131231177;

    public static int fifty_percent = 2131231180;

    public static int fridge = 2131231430;

    public static int fuel_station = 2131231431;

    public static int fuel_station_selected = 2131231432;

    public static int fuelpump = 2131231433;

    public static int gift = 2131231434;

    public static int happy = 2131231439;

    public static int hard_hat = 2131231440;

    public static int header_menu = 2131231441;

    public static int house = 2131231442;

    public static int hundred_percent = 2131231443;

    public static int ic_360_24px = 2131231444;

    public static int ic_acc_24dp = 2131231445;

    public static int ic_access_time_24dp = 2131231446;

    public static int ic_add_24dp = 2131231447;

    public static int ic_add_a_photo_24px = 2131231448;

    public static int ic_airplanemode_active_24dp = 2131231449;

    public static int ic_american_express_48dp = 2131231450;

    public static int ic_arrow_forward_24dp = 2131231453;

    public static int ic_audio_aux_24dp = 2131231454;

    public static int ic_auto_fix_24dp = 2131231455;

    public static int ic_awd_24dp = 2131231456;

    public static int ic_baseline_link_24 = 2131231458;

    public static int ic_baseline_place_24dp = 2131231459;

    public static int ic_baseline_place_solid_24dp = 2131231460;

    public static int ic_baseline_radio_button_checked_24 = 2131231461;

    public static int ic_battery_wireless_swc_24dp = 2131231462;

    public static int ic_becs = 2131231463;

    public static int ic_bluetooth_24dp = 2131231464;

    public static int ic_bluetooth_disabled_tint_24dp = 2131231465;

    public static int ic_bluetooth_tint_24dp = 2131231466;

    public static int ic_bluetooth_tint_blue_24dp = 2131231467;

    public static int ic_boat_24dp = 2131231468;

    public static int ic_branch = 2131231469;

    public static int ic_brightness_tint_24dp = 2131231470;

    public static int ic_british_pound_24dp = 2131231471;

    public static int ic_calendar_clock_24dp = 2131231472;

    public static int ic_calendar_clock_solid_24dp = 2131231473;

    public static int ic_camera_alt_24dp = 2131231480;

    public static int ic_camera_focus = 2131231481;

    public static int ic_camera_not_focus = 2131231482;

    public static int ic_cancel_24dp = 2131231483;

    public static int ic_cancel_background_24dp = 2131231484;

    public static int ic_car_24dp = 2131231485;

    public static int ic_car_alt_24dp = 2131231486;

    public static int ic_car_door_24dp = 2131231487;

    public static int ic_car_multiple_24dp = 2131231488;

    public static int ic_card_giftcard_24dp = 2131231489;

    public static int ic_cellular_connected_no_internet_24dp = 2131231490;

    public static int ic_check_24dp = 2131231491;

    public static int ic_check_box_outline_blank_24dp = 2131231492;

    public static int ic_check_circle_24dp = 2131231493;

    public static int ic_check_circle_outline_24dp = 2131231494;

    public static int ic_check_circle_outline_tint_24dp = 2131231495;

    public static int ic_check_circle_tint_24dp = 2131231496;

    public static int ic_checkout = 2131231497;

    public static int ic_chevron_double_down = 2131231498;

    public static int ic_child_seat_css_24dp = 2131231499;

    public static int ic_circle_account_24dp = 2131231500;

    public static int ic_circle_account_badge_24dp = 2131231501;

    public static int ic_circle_account_solid_24dp = 2131231502;

    public static int ic_cleanliness = 2131231503;

    public static int ic_clear_24dp = 2131231504;

    public static int ic_credit_card_24dp = 2131231508;

    public static int ic_cruise_velocity_ccl_24dp = 2131231509;

    public static int ic_current_location_24dp = 2131231510;

    public static int ic_custom_icon = 2131231511;

    public static int ic_date_range_24dp = 2131231512;

    public static int ic_delete_24dp = 2131231513;

    public static int ic_delete_outline_24dp = 2131231514;

    public static int ic_directions_walk_24dp = 2131231515;

    public static int ic_document = 2131231516;

    public static int ic_engine_24dp = 2131231517;

    public static int ic_error_outline_24dp = 2131231518;

    public static int ic_error_tint_24dp = 2131231519;

    public static int ic_euro_24dp = 2131231520;

    public static int ic_ev_station_24px = 2131231521;

    public static int ic_flag_checkered_24dp = 2131231522;

    public static int ic_flash_off_24dp = 2131231523;

    public static int ic_flash_on_24dp = 2131231524;

    public static int ic_flashlight_off_24dp = 2131231525;

    public static int ic_flashlight_on_24dp = 2131231526;

    public static int ic_gift_24dp = 2131231527;

    public static int ic_gift_solid_24dp = 2131231528;

    public static int ic_group_add_24dp = 2131231529;

    public static int ic_hand_smartphone_stroke = 2131231530;

    public static int ic_happy_24dp = 2131231531;

    public static int ic_heater_seats_hts_24dp = 2131231532;

    public static int ic_help_24px = 2131231533;

    public static int ic_highlight_off_24dp = 2131231534;

    public static int ic_hourglass_empty_24dp = 2131231535;

    public static int ic_image_24dp = 2131231536;

    public static int ic_image_my_apps_welcome = 2131231537;

    public static int ic_image_my_companies = 2131231538;

    public static int ic_info_24dp = 2131231539;

    public static int ic_info_38dp = 2131231540;

    public static int ic_key_variant_24dp = 2131231541;

    public static int ic_keyboard_arrow_down_24dp = 2131231542;

    public static int ic_keyboard_arrow_right_24dp = 2131231543;

    public static int ic_keyboard_arrow_up_24dp = 2131231544;

    public static int ic_launch = 2131231546;

    public static int ic_launcher_background = 2131231547;

    public static int ic_lightbulb_on_24dp = 2131231549;

    public static int ic_list_alt_24dp = 2131231550;

    public static int ic_list_vehicle = 2131231551;

    public static int ic_list_vehicles_24 = 2131231552;

    public static int ic_local_parking_24dp = 2131231553;

    public static int ic_location = 2131231554;

    public static int ic_location_searching_24dp = 2131231555;

    public static int ic_lock_24 = 2131231556;

    public static int ic_logotype_splash = 2131231559;

    public static int ic_map_24dp = 2131231563;

    public static int ic_mastercard_48dp = 2131231564;

    public static int ic_menu_24dp = 2131231565;

    public static int ic_menu_solid_24dp = 2131231566;

    public static int ic_message_24dp = 2131231567;

    public static int ic_money_24dp = 2131231568;

    public static int ic_motorbike_24dp = 2131231569;

    public static int ic_motorcycle_24dp = 2131231570;

    public static int ic_my_apps_green = 2131231575;

    public static int ic_my_location_rounded_24dp = 2131231576;

    public static int ic_myapps_24dp = 2131231577;

    public static int ic_myapps_green_24dp = 2131231578;

    public static int ic_myapps_solid_24dp = 2131231579;

    public static int ic_near_me_black_24dp = 2131231580;

    public static int ic_no_company_found = 2131231581;

    public static int ic_no_connection_rental = 2131231582;

    public static int ic_no_corporate_network = 2131231583;

    public static int ic_normal_24dp = 2131231584;

    public static int ic_outline_room_24dp = 2131231585;

    public static int ic_outlined_flag_24dp = 2131231586;

    public static int ic_outlined_flag_badge_24dp = 2131231587;

    public static int ic_outlined_flag_solid_24dp = 2131231588;

    public static int ic_parking_sensor_psc_24dp = 2131231589;

    public static int ic_pause_24dp = 2131231590;

    public static int ic_payment_24dp = 2131231591;

    public static int ic_payment_solid_24 = 2131231592;

    public static int ic_payment_solid_24dp = 2131231593;

    public static int ic_payments_24 = 2131231594;

    public static int ic_pedal_bike_24dp = 2131231595;

    public static int ic_percentage_24dp = 2131231596;

    public static int ic_person_24dp = 2131231597;

    public static int ic_person_add_24 = 2131231598;

    public static int ic_pin_24dp = 2131231599;

    public static int ic_place_outlined_24dp = 2131231600;

    public static int ic_place_outlined_solid_24dp = 2131231601;

    public static int ic_play_arrow_24dp = 2131231602;

    public static int ic_power_icon = 2131231603;

    public static int ic_qrcode_scan_24dp = 2131231604;

    public static int ic_radar_outlined_24dp = 2131231605;

    public static int ic_radio_button_unchecked_24dp = 2131231606;

    public static int ic_radio_button_unchecked_tint_24dp = 2131231607;

    public static int ic_range_24dp = 2131231608;

    public static int ic_rectangle_alert_warning = 2131231609;

    public static int ic_rectangle_curved_dark_transparent = 2131231610;

    public static int ic_report_problem_24dp = 2131231611;

    public static int ic_report_problem_tint_24dp = 2131231612;

    public static int ic_rotate_right_24dp = 2131231613;

    public static int ic_round_arrow_right_24dp = 2131231614;

    public static int ic_round_first_page_24 = 2131231615;

    public static int ic_round_history_24 = 2131231616;

    public static int ic_round_last_page_24 = 2131231617;

    public static int ic_round_usb_24 = 2131231618;

    public static int ic_sad_24dp = 2131231619;

    public static int ic_scotter_24dp = 2131231620;

    public static int ic_search_24dp = 2131231621;

    public static int ic_search_company_image = 2131231623;

    public static int ic_selfie = 2131231624;

    public static int ic_send_24dp = 2131231625;

    public static int ic_sepa = 2131231626;

    public static int ic_settings_24dp = 2131231627;

    public static int ic_settings_outlined_24dp = 2131231628;

    public static int ic_settings_solid_24dp = 2131231629;

    public static int ic_share_24dp = 2131231630;

    public static int ic_shield_lock_24dp = 2131231631;

    public static int ic_shutter = 2131231632;

    public static int ic_shutter_disabled = 2131231633;

    public static int ic_shutter_focused = 2131231634;

    public static int ic_shutter_normal = 2131231635;

    public static int ic_shutter_pressed = 2131231636;

    public static int ic_snow_chains_chs_24dp = 2131231637;

    public static int ic_solar_roof_mnf_24px = 2131231638;

    public static int ic_star_24dp = 2131231639;

    public static int ic_star_border_24dp = 2131231640;

    public static int ic_star_border_rounded_24dp = 2131231641;

    public static int ic_star_rounded_24dp = 2131231642;

    public static int ic_stars_24dp = 2131231643;

    public static int ic_station = 2131231644;

    public static int ic_stop_24dp = 2131231645;

    public static int ic_straighten_24dp = 2131231646;

    public static int ic_sunglasses_24dp = 2131231647;

    public static int ic_supply_wheel_spw_24dp = 2131231648;

    public static int ic_support_outlined_24dp = 2131231649;

    public static int ic_support_outlined_solid_24dp = 2131231650;

    public static int ic_ticket_24dp = 2131231651;

    public static int ic_tip_image_four = 2131231652;

    public static int ic_tip_image_one = 2131231653;

    public static int ic_tip_image_three = 2131231654;

    public static int ic_tip_image_two = 2131231655;

    public static int ic_trailer_hitch_trh_24dp = 2131231656;

    public static int ic_undo_24dp = 2131231657;

    public static int ic_us_dollar_24dp = 2131231658;

    public static int ic_van_24dp = 2131231659;

    public static int ic_vehicle_equipment_box_24dp = 2131231660;

    public static int ic_vehicle_gps_24dp = 2131231661;

    public static int ic_vehicle_ski_24dp = 2131231662;

    public static int ic_ventilated_seats_vst_24dp = 2131231663;

    public static int ic_visa_48dp = 2131231664;

    public static int ic_warning_22dp = 2131231665;

    public static int ic_watch_24dp = 2131231666;

    public static int ic_winter_wheel_wit_24dp = 2131231667;

    public static int icon_encrypted = 2131231669;

    public static int icon_face_id = 2131231670;

    public static int icon_fingerprint = 2131231671;

    public static int icon_thunder = 2131231672;

    public static int icon_warning_clock = 2131231673;

    public static int image_error = 2131231674;

    public static int image_fallback = 2131231675;

    public static int image_master_card = 2131231676;

    public static int image_placeholder = 2131231677;

    public static int image_visa = 2131231678;

    public static int info_alert_card = 2131231680;

    public static int info_circle = 2131231681;

    public static int info_circle_fill = 2131231682;

    public static int lasso_and_sparkles = 2131231683;

    public static int lightbulb_on = 2131231684;

    public static int lightning_bolt = 2131231685;

    public static int location = 2131231686;

    public static int lock = 2131231687;

    public static int lock_open = 2131231688;

    public static int lock_square = 2131231689;

    public static int logo_melledor_icon = 2131231691;

    public static int logotype = 2131231694;

    public static int mail = 2131231706;

    public static int map = 2131231707;

    public static int map_marker_distance_first = 2131231708;

    public static int map_marker_distance_second = 2131231709;

    public static int marker_branch = 2131231710;

    public static int marker_branch_selected = 2131231711;

    public static int marker_car_rounded = 2131231712;

    public static int marker_car_rounded_out_zone = 2131231713;

    public static int marker_enabled_bicycle = 2131231714;

    public static int marker_enabled_bicycle_electric = 2131231715;

    public static int marker_enabled_bicycle_electric_electronic = 2131231716;

    public static int marker_enabled_bicycle_electronic = 2131231717;

    public static int marker_enabled_boat = 2131231718;

    public static int marker_enabled_boat_electric = 2131231719;

    public static int marker_enabled_boat_electric_electronic = 2131231720;

    public static int marker_enabled_boat_electronic = 2131231721;

    public static int marker_enabled_car = 2131231722;

    public static int marker_enabled_car_electric = 2131231723;

    public static int marker_enabled_car_electric_electronic = 2131231724;

    public static int marker_enabled_car_electronic = 2131231725;

    public static int marker_enabled_moped = 2131231726;

    public static int marker_enabled_moped_electric = 2131231727;

    public static int marker_enabled_moped_electric_electronic = 2131231728;

    public static int marker_enabled_moped_electronic = 2131231729;

    public static int marker_enabled_motorbike = 2131231730;

    public static int marker_enabled_motorbike_electric = 2131231731;

    public static int marker_enabled_motorbike_electric_electronic = 2131231732;

    public static int marker_enabled_motorbike_electronic = 2131231733;

    public static int marker_enabled_scooter = 2131231734;

    public static int marker_enabled_scooter_electric = 2131231735;

    public static int marker_enabled_scooter_electric_electronic = 2131231736;

    public static int marker_enabled_scooter_electronic = 2131231737;

    public static int marker_enabled_selected_bicycle = 2131231738;

    public static int marker_enabled_selected_bicycle_electric = 2131231739;

    public static int marker_enabled_selected_bicycle_electric_electronic = 2131231740;

    public static int marker_enabled_selected_bicycle_electronic = 2131231741;

    public static int marker_enabled_selected_boat = 2131231742;

    public static int marker_enabled_selected_boat_electric = 2131231743;

    public static int marker_enabled_selected_boat_electric_electronic = 2131231744;

    public static int marker_enabled_selected_boat_electronic = 2131231745;

    public static int marker_enabled_selected_car = 2131231746;

    public static int marker_enabled_selected_car_electric = 2131231747;

    public static int marker_enabled_selected_car_electric_electronic = 2131231748;

    public static int marker_enabled_selected_car_electronic = 2131231749;

    public static int marker_enabled_selected_moped = 2131231750;

    public static int marker_enabled_selected_moped_electric = 2131231751;

    public static int marker_enabled_selected_moped_electric_electronic = 2131231752;

    public static int marker_enabled_selected_moped_electronic = 2131231753;

    public static int marker_enabled_selected_motorbike = 2131231754;

    public static int marker_enabled_selected_motorbike_electric = 2131231755;

    public static int marker_enabled_selected_motorbike_electric_electronic = 2131231756;

    public static int marker_enabled_selected_motorbike_electronic = 2131231757;

    public static int marker_enabled_selected_scooter = 2131231758;

    public static int marker_enabled_selected_scooter_electric = 2131231759;

    public static int marker_enabled_selected_scooter_electric_electronic = 2131231760;

    public static int marker_enabled_selected_scooter_electronic = 2131231761;

    public static int marker_enabled_selected_van = 2131231762;

    public static int marker_enabled_selected_van_electric = 2131231763;

    public static int marker_enabled_selected_van_electric_electronic = 2131231764;

    public static int marker_enabled_selected_van_electronic = 2131231765;

    public static int marker_enabled_selected_vehicle = 2131231766;

    public static int marker_enabled_selected_vehicle_electric = 2131231767;

    public static int marker_enabled_selected_vehicle_electric_electronic = 2131231768;

    public static int marker_enabled_selected_vehicle_electronic = 2131231769;

    public static int marker_enabled_van = 2131231770;

    public static int marker_enabled_van_electric = 2131231771;

    public static int marker_enabled_van_electric_electronic = 2131231772;

    public static int marker_enabled_van_electronic = 2131231773;

    public static int marker_enabled_vehicle = 2131231774;

    public static int marker_enabled_vehicle_electric = 2131231775;

    public static int marker_enabled_vehicle_electric_electronic = 2131231776;

    public static int marker_enabled_vehicle_electronic = 2131231777;

    public static int marker_fuel = 2131231778;

    public static int marker_no_zone_bicycle = 2131231779;

    public static int marker_no_zone_bicycle_electric = 2131231780;

    public static int marker_no_zone_bicycle_electric_electronic = 2131231781;

    public static int marker_no_zone_bicycle_electronic = 2131231782;

    public static int marker_no_zone_boat = 2131231783;

    public static int marker_no_zone_boat_electric = 2131231784;

    public static int marker_no_zone_boat_electric_electronic = 2131231785;

    public static int marker_no_zone_boat_electronic = 2131231786;

    public static int marker_no_zone_car = 2131231787;

    public static int marker_no_zone_car_electric = 2131231788;

    public static int marker_no_zone_car_electric_electronic = 2131231789;

    public static int marker_no_zone_car_electronic = 2131231790;

    public static int marker_no_zone_moped = 2131231791;

    public static int marker_no_zone_moped_electric = 2131231792;

    public static int marker_no_zone_moped_electric_electronic = 2131231793;

    public static int marker_no_zone_moped_electronic = 2131231794;

    public static int marker_no_zone_motorbike = 2131231795;

    public static int marker_no_zone_motorbike_electric = 2131231796;

    public static int marker_no_zone_motorbike_electric_electronic = 2131231797;

    public static int marker_no_zone_motorbike_electronic = 2131231798;

    public static int marker_no_zone_scooter = 2131231799;

    public static int marker_no_zone_scooter_electric = 2131231800;

    public static int marker_no_zone_scooter_electric_electronic = 2131231801;

    public static int marker_no_zone_scooter_electronic = 2131231802;

    public static int marker_no_zone_selected_bicycle = 2131231803;

    public static int marker_no_zone_selected_bicycle_electric = 2131231804;

    public static int marker_no_zone_selected_bicycle_electric_electronic = 2131231805;

    public static int marker_no_zone_selected_bicycle_electronic = 2131231806;

    public static int marker_no_zone_selected_boat = 2131231807;

    public static int marker_no_zone_selected_boat_electric = 2131231808;

    public static int marker_no_zone_selected_boat_electric_electronic = 2131231809;

    public static int marker_no_zone_selected_boat_electronic = 2131231810;

    public static int marker_no_zone_selected_car = 2131231811;

    public static int marker_no_zone_selected_car_electric = 2131231812;

    public static int marker_no_zone_selected_car_electric_electronic = 2131231813;

    public static int marker_no_zone_selected_car_electronic = 2131231814;

    public static int marker_no_zone_selected_moped = 2131231815;

    public static int marker_no_zone_selected_moped_electric = 2131231816;

    public static int marker_no_zone_selected_moped_electric_electronic = 2131231817;

    public static int marker_no_zone_selected_moped_electronic = 2131231818;

    public static int marker_no_zone_selected_motorbike = 2131231819;

    public static int marker_no_zone_selected_motorbike_electric = 2131231820;

    public static int marker_no_zone_selected_motorbike_electric_electronic = 2131231821;

    public static int marker_no_zone_selected_motorbike_electronic = 2131231822;

    public static int marker_no_zone_selected_scooter = 2131231823;

    public static int marker_no_zone_selected_scooter_electric = 2131231824;

    public static int marker_no_zone_selected_scooter_electric_electronic = 2131231825;

    public static int marker_no_zone_selected_scooter_electronic = 2131231826;

    public static int marker_no_zone_selected_van = 2131231827;

    public static int marker_no_zone_selected_van_electric = 2131231828;

    public static int marker_no_zone_selected_van_electric_electronic = 2131231829;

    public static int marker_no_zone_selected_van_electronic = 2131231830;

    public static int marker_no_zone_selected_vehicle = 2131231831;

    public static int marker_no_zone_selected_vehicle_electric = 2131231832;

    public static int marker_no_zone_selected_vehicle_electric_electronic = 2131231833;

    public static int marker_no_zone_selected_vehicle_electronic = 2131231834;

    public static int marker_no_zone_van = 2131231835;

    public static int marker_no_zone_van_electric = 2131231836;

    public static int marker_no_zone_van_electric_electronic = 2131231837;

    public static int marker_no_zone_van_electronic = 2131231838;

    public static int marker_no_zone_vehicle = 2131231839;

    public static int marker_no_zone_vehicle_electric = 2131231840;

    public static int marker_no_zone_vehicle_electric_electronic = 2131231841;

    public static int marker_no_zone_vehicle_electronic = 2131231842;

    public static int marker_parking = 2131231843;

    public static int marker_parking_selected = 2131231844;

    public static int marker_reserved_bicycle = 2131231845;

    public static int marker_reserved_bicycle_electric = 2131231846;

    public static int marker_reserved_bicycle_electric_electronic = 2131231847;

    public static int marker_reserved_bicycle_electronic = 2131231848;

    public static int marker_reserved_boat = 2131231849;

    public static int marker_reserved_boat_electric = 2131231850;

    public static int marker_reserved_boat_electric_electronic = 2131231851;

    public static int marker_reserved_boat_electronic = 2131231852;

    public static int marker_reserved_car = 2131231853;

    public static int marker_reserved_car_electric = 2131231854;

    public static int marker_reserved_car_electric_electronic = 2131231855;

    public static int marker_reserved_car_electronic = 2131231856;

    public static int marker_reserved_moped = 2131231857;

    public static int marker_reserved_moped_electric = 2131231858;

    public static int marker_reserved_moped_electric_electronic = 2131231859;

    public static int marker_reserved_moped_electronic = 2131231860;

    public static int marker_reserved_motorbike = 2131231861;

    public static int marker_reserved_motorbike_electric = 2131231862;

    public static int marker_reserved_motorbike_electric_electronic = 2131231863;

    public static int marker_reserved_motorbike_electronic = 2131231864;

    public static int marker_reserved_scooter = 2131231865;

    public static int marker_reserved_scooter_electric = 2131231866;

    public static int marker_reserved_scooter_electric_electronic = 2131231867;

    public static int marker_reserved_scooter_electronic = 2131231868;

    public static int marker_reserved_selected_bicycle = 2131231869;

    public static int marker_reserved_selected_bicycle_electric = 2131231870;

    public static int marker_reserved_selected_bicycle_electric_electronic = 2131231871;

    public static int marker_reserved_selected_bicycle_electronic = 2131231872;

    public static int marker_reserved_selected_boat = 2131231873;

    public static int marker_reserved_selected_boat_electric = 2131231874;

    public static int marker_reserved_selected_boat_electric_electronic = 2131231875;

    public static int marker_reserved_selected_boat_electronic = 2131231876;

    public static int marker_reserved_selected_car = 2131231877;

    public static int marker_reserved_selected_car_electric = 2131231878;

    public static int marker_reserved_selected_car_electric_electronic = 2131231879;

    public static int marker_reserved_selected_car_electronic = 2131231880;

    public static int marker_reserved_selected_moped = 2131231881;

    public static int marker_reserved_selected_moped_electric = 2131231882;

    public static int marker_reserved_selected_moped_electric_electronic = 2131231883;

    public static int marker_reserved_selected_moped_electronic = 2131231884;

    public static int marker_reserved_selected_motorbike = 2131231885;

    public static int marker_reserved_selected_motorbike_electric = 2131231886;

    public static int marker_reserved_selected_motorbike_electric_electronic = 2131231887;

    public static int marker_reserved_selected_motorbike_electronic = 2131231888;

    public static int marker_reserved_selected_scooter = 2131231889;

    public static int marker_reserved_selected_scooter_electric = 2131231890;

    public static int marker_reserved_selected_scooter_electric_electronic = 2131231891;

    public static int marker_reserved_selected_scooter_electronic = 2131231892;

    public static int marker_reserved_selected_van = 2131231893;

    public static int marker_reserved_selected_van_electric = 2131231894;

    public static int marker_reserved_selected_van_electric_electronic = 2131231895;

    public static int marker_reserved_selected_van_electronic = 2131231896;

    public static int marker_reserved_selected_vehicle = 2131231897;

    public static int marker_reserved_selected_vehicle_electric = 2131231898;

    public static int marker_reserved_selected_vehicle_electric_electronic = 2131231899;

    public static int marker_reserved_selected_vehicle_electronic = 2131231900;

    public static int marker_reserved_van = 2131231901;

    public static int marker_reserved_van_electric = 2131231902;

    public static int marker_reserved_van_electric_electronic = 2131231903;

    public static int marker_reserved_van_electronic = 2131231904;

    public static int marker_reserved_vehicle = 2131231905;

    public static int marker_reserved_vehicle_electric = 2131231906;

    public static int marker_reserved_vehicle_electric_electronic = 2131231907;

    public static int marker_reserved_vehicle_electronic = 2131231908;

    public static int marker_scotter_rounded = 2131231909;

    public static int marker_scotter_rounded_out_zone = 2131231910;

    public static int marker_use_bicycle = 2131231911;

    public static int marker_use_bicycle_electric = 2131231912;

    public static int marker_use_selected_bicycle = 2131231913;

    public static int marker_use_selected_bicycle_electric = 2131231914;

    public static int mastercard = 2131231915;

    public static int message = 2131231926;

    public static int moped_no_damages = 2131231927;

    public static int moped_running = 2131231928;

    public static int more_actions = 2131231929;

    public static int motorbike_running = 2131231930;

    public static int motorcycle_no_damages = 2131231931;

    public static int my_lidar = 2131231969;

    public static int my_places = 2131231970;

    public static int newspaper = 2131231972;

    public static int no_available_hours = 2131231973;

    public static int no_branch = 2131231974;

    public static int no_data = 2131231975;

    public static int no_data_payment_methods = 2131231976;

    public static int no_data_vehicles = 2131231977;

    public static int no_document = 2131231978;

    public static int no_images = 2131231979;

    public static int no_location = 2131231980;

    public static int no_promotions = 2131231981;

    public static int no_vehicles_user = 2131231982;

    public static int notification_icon = 2131231990;

    public static int passport_image_help = 2131231997;

    public static int password_toggle_custom = 2131231998;

    public static int payment_method_back = 2131232003;

    public static int payment_method_front = 2131232004;

    public static int payment_methods_tutorial = 2131232005;

    public static int payment_methods_tutorial_2 = 2131232006;

    public static int payment_money_badge = 2131232007;

    public static int pencil = 2131232008;

    public static int person_3 = 2131232009;

    public static int person_text_rectangle = 2131232010;

    public static int phone = 2131232011;

    public static int place = 2131232012;

    public static int place_selected = 2131232013;

    public static int plus_circle = 2131232019;

    public static int powered_by_melledor = 2131232020;

    public static int powered_by_owner = 2131232023;

    public static int powered_by_owner_alternative = 2131232024;

    public static int profile_clock = 2131232026;

    public static int profile_info = 2131232027;

    public static int progress_dialog_background = 2131232028;

    public static int rectangle_curved_dark_transparent = 2131232033;

    public static int rectangle_in_travel_image_vehicle = 2131232034;

    public static int rectangle_vehicle_card_list = 2131232035;

    public static int rectshadow = 2131232036;

    public static int register_documentation = 2131232037;

    public static int register_selfie = 2131232038;

    public static int reload = 2131232039;

    public static int road_lined = 2131232040;

    public static int rounded_image_top_surface = 2131232041;

    public static int security_field = 2131232042;

    public static int selector_car = 2131232043;

    public static int selector_circular_checkbox = 2131232044;

    public static int selector_code_edittext = 2131232045;

    public static int selector_day = 2131232046;

    public static int selector_explore = 2131232047;

    public static int selector_step = 2131232048;

    public static int seventy_five_percent = 2131232049;

    public static int shower_head = 2131232050;

    public static int silverware_fork_knife = 2131232051;

    public static int sixty_two_and_five_percent = 2131232052;

    public static int square_and_pencil = 2131232053;

    public static int square_text_square = 2131232054;

    public static int tabs_dot_enable = 2131232214;

    public static int tabs_dot_resting = 2131232215;

    public static int tabs_dot_resting_on_surface = 2131232216;

    public static int tabs_rounded_indicator = 2131232217;

    public static int thirty_seven_and_five_percent = 2131232219;

    public static int toolbar_background_gradient = 2131232220;

    public static int travel = 2131232223;

    public static int twelve_and_five_percent = 2131232224;

    public static int twenty_five_percent = 2131232225;

    public static int user_no_image = 2131232226;

    public static int van_no_damages = 2131232227;

    public static int van_running = 2131232228;

    public static int vehicle_bicycle_top_view = 2131232229;

    public static int vehicle_boat_top_view = 2131232230;

    public static int vehicle_car_top_view = 2131232231;

    public static int vehicle_e_scooter_top_view = 2131232232;

    public static int vehicle_moped_top_view = 2131232233;

    public static int vehicle_motorbike_top_view = 2131232234;

    public static int vehicle_ok = 2131232235;

    public static int vehicle_top_view = 2131232236;

    public static int vehicle_top_view_positions = 2131232237;

    public static int vehicle_van_top_view = 2131232238;

    public static int vehicle_white_top_view = 2131232239;

    public static int visa = 2131232240;

    public static int walk_in_the_city = 2131232241;

    public static int water_pump = 2131232242;

    public static int water_thermometer = 2131232243;

    public static int weather_windy = 2131232244;

    public static int welcome_image = 2131232245;

    public static int welcome_register_image = 2131232246;

    public static int welcome_register_image_png = 2131232247;

    public static int whatsapp = 2131232248;

    public static int white_logotype = 2131232249;

    public static int white_ripple = 2131232250;

    public static int wrench = 2131232251;

    public static int wrench_2 = 2131232252;

    public static int xmark = 2131232253;

    public static int xmark_bin = 2131232254;

    public static int zero_percent = 2131232255;
  }

  public static final class font {
    private font() {}

    public static int proxima_nova = 2131296259;

    public static int proxima_nova_bold = 2131296260;

    public static int proxima_nova_regular = 2131296261;
  }

  public static final class id {
    private id() {}

    public static int accept = 2131361881;

    public static int accept_text = 2131361882;

    public static int access_button = 2131361883;

    public static int access_code = 2131361884;

    public static int access_code_card = 2131361885;

    public static int access_code_input = 2131361886;

    public static int access_code_message = 2131361887;

    public static int access_data = 2131361888;

    public static int access_data_title = 2131361889;

    public static int access_document_identity = 2131361890;

    public static int access_document_identity_input = 2131361891;

    public static int action = 2131361927;

    public static int action_bar = 2131361932;

    public static int action_bar_payment = 2131361935;

    public static int action_bar_reset = 2131361936;

    public static int action_bar_search_edit_text = 2131361938;

    public static int action_bar_title = 2131361941;

    public static int actions_linear_layout = 2131361955;

    public static int actions_vehicle_travel_compose = 2131361956;

    public static int add = 2131361958;

    public static int add_code = 2131361959;

    public static int add_code_bottom_sheet = 2131361960;

    public static int add_comment_button = 2131361961;

    public static int add_company_button = 2131361962;

    public static int add_damage_button = 2131361963;

    public static int add_damage_title = 2131361964;

    public static int add_external_damage = 2131361965;

    public static int add_image_recycler_view = 2131361966;

    public static int add_internal_damage = 2131361967;

    public static int add_internal_photos = 2131361968;

    public static int add_new_payment_button = 2131361969;

    public static int add_place_button = 2131361971;

    public static int add_promotion_button = 2131361972;

    public static int add_rating_text_view = 2131361973;

    public static int additional_driver = 2131361974;

    public static int additional_services = 2131361975;

    public static int additional_services_list = 2131361976;

    public static int address = 2131361977;

    public static int address_edit_text = 2131361978;

    public static int address_text_input = 2131361979;

    public static int address_text_view = 2131361980;

    public static int advice_text_view = 2131361983;

    public static int alert_icon_title = 2131361985;

    public static int alert_message = 2131361986;

    public static int alert_title = 2131361987;

    public static int alias = 2131361988;

    public static int appBarLayout = 2131362005;

    public static int appbar_layout = 2131362006;

    public static int apps = 2131362007;

    public static int arrival_time = 2131362009;

    public static int arrow = 2131362010;

    public static int arrow_down = 2131362011;

    public static int arrow_next = 2131362012;

    public static int ask_vehicle = 2131362014;

    public static int ask_vehicle_card = 2131362015;

    public static int autonomy = 2131362022;

    public static int availability_compose = 2131362023;

    public static int back_button = 2131362025;

    public static int back_dni_image = 2131362026;

    public static int back_documentation = 2131362027;

    public static int back_driving_license = 2131362028;

    public static int back_driving_license_image = 2131362029;

    public static int back_focus = 2131362030;

    public static int badge = 2131362031;

    public static int badge_item = 2131362032;

    public static int badge_item_text = 2131362033;

    public static int begin = 2131362044;

    public static int begin_welcome = 2131362046;

    public static int belongings_reminder = 2131362048;

    public static int billing_address = 2131362050;

    public static int billing_address_text_input = 2131362051;

    public static int billing_checkbox_residence_data = 2131362053;

    public static int billing_cif = 2131362054;

    public static int billing_cif_text_input = 2131362055;

    public static int billing_city = 2131362056;

    public static int billing_city_text_input = 2131362057;

    public static int billing_country = 2131362058;

    public static int billing_country_text_input = 2131362059;

    public static int billing_divider_bottom = 2131362060;

    public static int billing_form = 2131362061;

    public static int billing_form_data = 2131362062;

    public static int billing_locality = 2131362063;

    public static int billing_locality_text_input = 2131362064;

    public static int billing_name = 2131362065;

    public static int billing_name_text_input = 2131362066;

    public static int billing_postal_code = 2131362067;

    public static int billing_postal_code_text_input = 2131362068;

    public static int billing_second_address = 2131362069;

    public static int billing_second_address_text_input = 2131362070;

    public static int billing_surname = 2131362071;

    public static int billing_surname_text_input = 2131362072;

    public static int billing_title = 2131362073;

    public static int birthdate = 2131362075;

    public static int birthdate_text_input = 2131362076;

    public static int bluetooth_activated = 2131362078;

    public static int bluetooth_button_linear = 2131362079;

    public static int bluetooth_disabled = 2131362080;

    public static int bluetooth_info = 2131362081;

    public static int bluetooth_progress = 2131362082;

    public static int body_text = 2131362083;

    public static int born_date_text_input = 2131362086;

    public static int bottomSheetBackgroundLayer = 2131362088;

    public static int bottomSheetContainer = 2131362089;

    public static int bottom_navigation_view = 2131362090;

    public static int bottom_sheet = 2131362091;

    public static int bottom_sheet_fragment_container = 2131362092;

    public static int brand_name = 2131362100;

    public static int building_filtered_list = 2131362109;

    public static int button = 2131362110;

    public static int button_cancel = 2131362112;

    public static int button_danger = 2131362113;

    public static int button_panel = 2131362114;

    public static int button_panel_motion_layout = 2131362115;

    public static int button_primary = 2131362116;

    public static int button_secondary = 2131362117;

    public static int buttons_clean_compose = 2131362118;

    public static int camera = 2131362128;

    public static int camera_capture_button = 2131362129;

    public static int camera_photo_compose = 2131362130;

    public static int cancel_button = 2131362132;

    public static int cancel_photo = 2131362133;

    public static int cancel_reservation_chip = 2131362134;

    public static int cancel_reservation_fab = 2131362135;

    public static int cancel_subscription = 2131362136;

    public static int cancel_subscription_text = 2131362137;

    public static int car_keys_inside_vehicle_reminder = 2131362138;

    public static int car_registration = 2131362139;

    public static int car_registration_text_view = 2131362140;

    public static int card = 2131362141;

    public static int cardInputWidget = 2131362142;

    public static int cardView = 2131362143;

    public static int cardViewRoot = 2131362144;

    public static int card_back_documentation = 2131362145;

    public static int card_back_license = 2131362146;

    public static int card_background = 2131362147;

    public static int card_devices = 2131362149;

    public static int card_front_license = 2131362150;

    public static int card_frontal_documentation = 2131362151;

    public static int card_general = 2131362152;

    public static int card_schedule = 2131362159;

    public static int card_selfie = 2131362160;

    public static int card_selfie_with_document = 2131362161;

    public static int card_view = 2131362162;

    public static int cardview_payment = 2131362163;

    public static int category_attribute_icon = 2131362165;

    public static int category_attribute_name = 2131362166;

    public static int category_attributes_recycler_view = 2131362167;

    public static int category_list = 2131362168;

    public static int category_reservation_chip = 2131362169;

    public static int category_reservation_fab = 2131362170;

    public static int category_title_text_view = 2131362171;

    public static int change_subscription = 2131362180;

    public static int change_subscription_text = 2131362181;

    public static int change_travel = 2131362182;

    public static int change_travel_text = 2131362183;

    public static int check_availability = 2131362184;

    public static int check_availability_compose = 2131362185;

    public static int check_availability_compose_activity = 2131362186;

    public static int check_availability_for_date_range_filter = 2131362187;

    public static int check_box = 2131362188;

    public static int check_box_license = 2131362189;

    public static int check_data_license = 2131362190;

    public static int check_data_license_checkbox = 2131362191;

    public static int check_data_license_component = 2131362192;

    public static int check_data_offers = 2131362193;

    public static int check_data_offers_checkbox = 2131362194;

    public static int check_data_offers_component = 2131362195;

    public static int check_in_image_view = 2131362197;

    public static int check_no_more_notification = 2131362198;

    public static int check_out_image_view = 2131362199;

    public static int check_scan_text = 2131362200;

    public static int check_service = 2131362201;

    public static int check_terms_condition = 2131362202;

    public static int check_terms_condition_checkbox = 2131362203;

    public static int check_terms_condition_component = 2131362204;

    public static int checkbox = 2131362205;

    public static int chevron_access_code = 2131362208;

    public static int cleanliness = 2131362212;

    public static int cleanliness_button = 2131362213;

    public static int cleanliness_compose = 2131362214;

    public static int cleanliness_images_recycler_view = 2131362215;

    public static int cleanliness_state_text = 2131362216;

    public static int cleanliness_text_view = 2131362217;

    public static int cleanliness_title = 2131362218;

    public static int clear = 2131362219;

    public static int clear_date_range_button = 2131362220;

    public static int click_instructions = 2131362222;

    public static int close = 2131362226;

    public static int close_button = 2131362227;

    public static int close_button_label = 2131362228;

    public static int close_frame_layout = 2131362229;

    public static int close_notification_button = 2131362230;

    public static int close_out_zone_dialog = 2131362231;

    public static int close_travel_detail = 2131362232;

    public static int close_vehicle_button = 2131362233;

    public static int close_vehicle_progress = 2131362234;

    public static int close_vehicle_reminder = 2131362235;

    public static int close_vehicle_text_view = 2131362236;

    public static int code_edit_text = 2131362238;

    public static int collapsing_toolbar_layout = 2131362241;

    public static int comment = 2131362242;

    public static int comment_damage_hint_text_view = 2131362243;

    public static int comment_header_text = 2131362244;

    public static int comment_icon = 2131362245;

    public static int comment_input = 2131362246;

    public static int comment_input_layout = 2131362247;

    public static int comment_panel = 2131362248;

    public static int comment_title = 2131362249;

    public static int companies = 2131362250;

    public static int companies_grid_view = 2131362251;

    public static int companies_grid_view_layout = 2131362252;

    public static int company_icon_info_invitation = 2131362253;

    public static int company_image = 2131362254;

    public static int company_image_invitation = 2131362255;

    public static int company_linear_invitation = 2131362256;

    public static int company_name = 2131362257;

    public static int company_name_invitation = 2131362258;

    public static int company_radio_button = 2131362259;

    public static int component_button = 2131362261;

    public static int component_image_view = 2131362262;

    public static int component_parent = 2131362263;

    public static int component_progress = 2131362264;

    public static int component_text_view = 2131362265;

    public static int component_text_view_value = 2131362266;

    public static int component_validation_codes = 2131362267;

    public static int compose_view_register = 2131362268;

    public static int confirm_button = 2131362271;

    public static int confirm_reserve_button = 2131362272;

    public static int connection_bottom_indicator = 2131362275;

    public static int connection_text_view = 2131362276;

    public static int connectivity_help_image_button = 2131362277;

    public static int constraint_layout = 2131362279;

    public static int constraint_promotion = 2131362280;

    public static int contacts = 2131362282;

    public static int contacts_linear_layout = 2131362283;

    public static int container = 2131362284;

    public static int container_bottom_sheet = 2131362285;

    public static int content_scrim = 2131362288;

    public static int continue_button = 2131362290;

    public static int continue_button_license = 2131362291;

    public static int continue_residence_button = 2131362292;

    public static int coordinator = 2131362294;

    public static int corporate_network_image = 2131362295;

    public static int corporate_network_name = 2131362296;

    public static int corporate_network_terms_title = 2131362297;

    public static int corporate_network_user_acceptance = 2131362298;

    public static int corporate_network_view = 2131362299;

    public static int corporate_networks = 2131362300;

    public static int corporate_networks_recycler_view = 2131362301;

    public static int corporate_networks_terms_recycler_view = 2131362302;

    public static int countryCodeHolder = 2131362305;

    public static int country_code_picker = 2131362307;

    public static int country_search = 2131362310;

    public static int create_pin = 2131362312;

    public static int create_reservation_button = 2131362313;

    public static int create_reservation_progress = 2131362314;

    public static int create_reserve = 2131362315;

    public static int create_reserve_compose = 2131362316;

    public static int current_email = 2131362318;

    public static int current_email_input_text = 2131362319;

    public static int current_password = 2131362320;

    public static int current_password_hint = 2131362321;

    public static int current_pin_edit_text = 2131362322;

    public static int current_pin_input_text = 2131362323;

    public static int cvc = 2131362327;

    public static int damage = 2131362339;

    public static int damage_card = 2131362340;

    public static int damage_name = 2131362341;

    public static int damage_panel = 2131362342;

    public static int damage_row = 2131362343;

    public static int damage_text_view = 2131362344;

    public static int damages = 2131362345;

    public static int damages_button = 2131362346;

    public static int damages_divider = 2131362347;

    public static int damages_question_text = 2131362348;

    public static int damages_recycler_view = 2131362349;

    public static int damages_rental = 2131362350;

    public static int damages_row = 2131362351;

    public static int damages_title = 2131362352;

    public static int date = 2131362355;

    public static int date_documentation = 2131362356;

    public static int date_end = 2131362357;

    public static int date_end_text = 2131362358;

    public static int date_payment = 2131362359;

    public static int date_range_button = 2131362361;

    public static int date_range_clear = 2131362362;

    public static int date_range_selected_button = 2131362363;

    public static int date_range_text = 2131362364;

    public static int date_start = 2131362365;

    public static int date_start_text = 2131362366;

    public static int date_text = 2131362367;

    public static int date_text_input = 2131362368;

    public static int date_title = 2131362369;

    public static int date_validity_driving_license = 2131362370;

    public static int day = 2131362371;

    public static int day_closed = 2131362372;

    public static int day_dni_spinner = 2131362373;

    public static int day_expedition_driving_license = 2131362374;

    public static int day_expedition_license_a = 2131362375;

    public static int day_expiration_driving_license = 2131362376;

    public static int day_first_range = 2131362377;

    public static int day_license_a = 2131362378;

    public static int day_second_range = 2131362379;

    public static int day_text_input = 2131362380;

    public static int delivery = 2131362385;

    public static int delivery_text_input = 2131362386;

    public static int description_branch = 2131362390;

    public static int design_bottom_sheet = 2131362391;

    public static int dialog_image_view = 2131362398;

    public static int dialog_passport_image_view = 2131362399;

    public static int dialog_text_view = 2131362400;

    public static int discont_reservation = 2131362408;

    public static int discont_row = 2131362409;

    public static int discount = 2131362410;

    public static int discount_layout = 2131362411;

    public static int discount_pay_layout = 2131362412;

    public static int discount_pay_title = 2131362413;

    public static int discount_row = 2131362414;

    public static int discount_summary = 2131362415;

    public static int discount_total_reservation = 2131362416;

    public static int distance = 2131362418;

    public static int distance_and_time = 2131362419;

    public static int distance_and_time_component = 2131362420;

    public static int distance_and_time_image = 2131362421;

    public static int distance_and_time_linear = 2131362422;

    public static int distance_closest_point = 2131362423;

    public static int distance_text_view = 2131362424;

    public static int divider = 2131362425;

    public static int divider_bottom = 2131362426;

    public static int divider_bottom_card = 2131362427;

    public static int divider_bottom_contacts = 2131362428;

    public static int divider_bottom_first_email = 2131362429;

    public static int divider_bottom_owner_phone = 2131362430;

    public static int divider_bottom_phone = 2131362431;

    public static int divider_bottom_second_email = 2131362432;

    public static int divider_bottom_second_phone = 2131362433;

    public static int divider_bottom_web = 2131362434;

    public static int divider_bottom_whatsapp = 2131362435;

    public static int divider_distance = 2131362436;

    public static int divider_item = 2131362437;

    public static int divider_km_included = 2131362438;

    public static int divider_map_bottom = 2131362439;

    public static int divider_map_top = 2131362440;

    public static int divider_permanence = 2131362441;

    public static int divider_time = 2131362442;

    public static int divider_top = 2131362443;

    public static int divider_travel_dates_center = 2131362444;

    public static int divider_travel_dates_end = 2131362445;

    public static int divider_travel_dates_top = 2131362446;

    public static int divider_validation_codes = 2131362447;

    public static int dni = 2131362448;

    public static int dni_date_error = 2131362449;

    public static int dni_help_button = 2131362450;

    public static int dni_info = 2131362451;

    public static int dni_notification = 2131362452;

    public static int dni_notification_icon = 2131362453;

    public static int dni_notification_text = 2131362454;

    public static int do_you_have_a_code_title = 2131362455;

    public static int document_driving_license_title = 2131362456;

    public static int document_expedition_date_day_driving = 2131362457;

    public static int document_expedition_date_driving_license = 2131362458;

    public static int document_expedition_date_month_driving = 2131362459;

    public static int document_expedition_date_year_driving = 2131362460;

    public static int document_frontal_dni = 2131362461;

    public static int document_frontal_driving_license = 2131362462;

    public static int document_identity = 2131362463;

    public static int document_identity_document_edit_text = 2131362464;

    public static int document_identity_document_text_input = 2131362465;

    public static int document_identity_message_error = 2131362466;

    public static int document_identity_nationality_edit_text = 2131362467;

    public static int document_identity_nationality_text_input = 2131362468;

    public static int document_identity_text_input = 2131362469;

    public static int document_identity_title = 2131362470;

    public static int document_license = 2131362471;

    public static int document_license_message_error = 2131362472;

    public static int document_license_text_input = 2131362473;

    public static int document_license_title = 2131362474;

    public static int document_nif_validity_date = 2131362475;

    public static int document_reverse_dni = 2131362476;

    public static int document_reverse_driving_license = 2131362477;

    public static int document_selector_day = 2131362478;

    public static int document_selector_month = 2131362479;

    public static int document_selector_year = 2131362480;

    public static int document_title_dni = 2131362481;

    public static int document_title_selfie = 2131362482;

    public static int document_title_selfie_and_dni = 2131362483;

    public static int document_validity = 2131362484;

    public static int document_validity_date_day = 2131362485;

    public static int document_validity_date_month = 2131362486;

    public static int document_validity_date_year = 2131362487;

    public static int document_validiy_date_driving_license = 2131362488;

    public static int door_left_front_focus = 2131362491;

    public static int door_right_front_focus = 2131362492;

    public static int down_view = 2131362493;

    public static int download_payment_receipt_button = 2131362494;

    public static int download_payment_receipt_progress = 2131362495;

    public static int download_rental_document = 2131362496;

    public static int download_rental_document_button = 2131362497;

    public static int download_rental_document_progress = 2131362498;

    public static int drawer_layout = 2131362507;

    public static int drawer_layout_bottom_sheet = 2131362508;

    public static int driver_additional_text = 2131362509;

    public static int driver_form = 2131362510;

    public static int driver_info = 2131362511;

    public static int driver_information = 2131362512;

    public static int driving_expedition_a_date_text = 2131362513;

    public static int driving_expedition_a_date_text_input = 2131362514;

    public static int driving_expedition_date_text = 2131362515;

    public static int driving_expedition_date_text_input = 2131362516;

    public static int driving_license = 2131362517;

    public static int driving_license_checkbox = 2131362518;

    public static int driving_license_enable = 2131362519;

    public static int driving_license_enable_header = 2131362520;

    public static int driving_license_help_button = 2131362521;

    public static int driving_license_info = 2131362522;

    public static int driving_license_notification = 2131362523;

    public static int driving_license_notification_icon = 2131362524;

    public static int driving_license_notification_text = 2131362525;

    public static int driving_license_validity = 2131362526;

    public static int driving_validity_date_text = 2131362527;

    public static int driving_validity_date_text_input = 2131362528;

    public static int duration_text_view = 2131362530;

    public static int editText_search = 2131362536;

    public static int edit_button = 2131362537;

    public static int edit_card = 2131362538;

    public static int edit_reservation_fab = 2131362540;

    public static int edit_text = 2131362541;

    public static int edittext = 2131362543;

    public static int electronic = 2131362545;

    public static int elevated_toolbar = 2131362546;

    public static int email = 2131362547;

    public static int email_button = 2131362548;

    public static int email_component = 2131362549;

    public static int email_edit_text = 2131362550;

    public static int email_input = 2131362551;

    public static int email_linear_layout = 2131362552;

    public static int email_text_input = 2131362553;

    public static int empty_categories_message = 2131362556;

    public static int empty_category_list_image = 2131362557;

    public static int empty_list_image = 2131362558;

    public static int empty_list_message = 2131362559;

    public static int empty_list_text = 2131362560;

    public static int empty_places_list_image = 2131362561;

    public static int empty_places_list_text = 2131362562;

    public static int empty_promotions_list_image = 2131362563;

    public static int empty_promotions_list_text = 2131362564;

    public static int empty_subscriptions_message = 2131362565;

    public static int empty_vehicle_list_image = 2131362566;

    public static int empty_vehicle_message = 2131362567;

    public static int end = 2131362569;

    public static int error_animation = 2131362574;

    public static int evaluation_comment = 2131362588;

    public static int expedition_a_license_error = 2131362596;

    public static int expedition_day = 2131362597;

    public static int expedition_driving_date_linear = 2131362598;

    public static int expedition_driving_license = 2131362599;

    public static int expedition_driving_license_error = 2131362600;

    public static int expedition_month = 2131362601;

    public static int expedition_year = 2131362602;

    public static int expiration_day = 2131362603;

    public static int expiration_driving_license_error = 2131362604;

    public static int expiration_month = 2131362605;

    public static int expiration_year = 2131362606;

    public static int explain_add_image = 2131362609;

    public static int explanation = 2131362610;

    public static int explanation_price = 2131362611;

    public static int explore = 2131362612;

    public static int explore_map_coordinator = 2131362613;

    public static int extend_reservation_chip = 2131362614;

    public static int extend_reservation_fab = 2131362615;

    public static int exterior = 2131362616;

    public static int exterior_and_cleanliness_card = 2131362617;

    public static int exterior_and_cleanliness_title = 2131362618;

    public static int exterior_button = 2131362619;

    public static int exterior_comparison_images_view_pager = 2131362620;

    public static int exterior_images_recycler_view = 2131362621;

    public static int exterior_inspection = 2131362622;

    public static int exterior_inspection_image_view = 2131362623;

    public static int exterior_inspection_title = 2131362624;

    public static int exterior_photos_text_view = 2131362625;

    public static int exterior_title = 2131362626;

    public static int extra_checked = 2131362627;

    public static int extra_cost_explanation_text_view = 2131362628;

    public static int extra_cost_text_view = 2131362629;

    public static int extra_read_checked = 2131362630;

    public static int extra_service_only_price = 2131362631;

    public static int extra_service_only_price_value = 2131362632;

    public static int extras = 2131362633;

    public static int extras_list = 2131362634;

    public static int fail_image = 2131362636;

    public static int fail_text = 2131362637;

    public static int failure_img = 2131362638;

    public static int failure_tv = 2131362639;

    public static int faq = 2131362640;

    public static int faqs_button = 2131362641;

    public static int faqs_title = 2131362642;

    public static int fastscroll = 2131362643;

    public static int favourite_icon = 2131362644;

    public static int finish = 2131362656;

    public static int finish_action_travel_detail = 2131362657;

    public static int finish_button = 2131362658;

    public static int finish_rental_1 = 2131362659;

    public static int finish_rental_2 = 2131362660;

    public static int finish_travel_dialog = 2131362661;

    public static int finish_travel_out_zone_dialog = 2131362662;

    public static int finish_travel_top = 2131362663;

    public static int first_component = 2131362664;

    public static int flash_button = 2131362671;

    public static int flavor_name = 2131362672;

    public static int floating_item = 2131362675;

    public static int fragment_container = 2131362679;

    public static int fragment_search = 2131362681;

    public static int frameLayout = 2131362682;

    public static int frameLayout2 = 2131362683;

    public static int frameLayout5 = 2131362684;

    public static int frame_links_linear = 2131362685;

    public static int franchise_card = 2131362686;

    public static int franchise_compose = 2131362687;

    public static int franchise_name = 2131362688;

    public static int franchise_price = 2131362689;

    public static int franchise_price_value = 2131362690;

    public static int franchises_recycler_view = 2131362691;

    public static int friday = 2131362692;

    public static int front_dni_image = 2131362694;

    public static int front_driving_license_image = 2131362695;

    public static int front_focus = 2131362696;

    public static int frontal_documentation = 2131362697;

    public static int frontal_driving_license = 2131362698;

    public static int fuel_image_view = 2131362700;

    public static int fuel_level_button = 2131362701;

    public static int fuel_level_image_view = 2131362702;

    public static int fuel_level_text_view = 2131362703;

    public static int fuel_level_value_text_view = 2131362704;

    public static int fuel_places = 2131362705;

    public static int fuel_progress = 2131362706;

    public static int fuel_return_level = 2131362707;

    public static int fuel_take_level = 2131362708;

    public static int fuel_value = 2131362709;

    public static int gap = 2131362711;

    public static int general_terms_item = 2131362712;

    public static int gifImageView = 2131362715;

    public static int go_back = 2131362717;

    public static int go_to_map = 2131362718;

    public static int google_maps_button = 2131362721;

    public static int graphic_overlay = 2131362730;

    public static int group_item_1 = 2131362734;

    public static int group_item_2 = 2131362735;

    public static int group_item_3 = 2131362736;

    public static int guided_location_fab_button = 2131362739;

    public static int guided_travel_bottom_card = 2131362740;

    public static int guided_travel_mode_google_maps_button = 2131362741;

    public static int header = 2131362743;

    public static int header_back_button = 2131362744;

    public static int header_start = 2131362745;

    public static int header_text = 2131362746;

    public static int header_text_title = 2131362747;

    public static int header_text_view = 2131362748;

    public static int header_vehicle = 2131362750;

    public static int help = 2131362751;

    public static int help_bluetooth_text_view = 2131362752;

    public static int hide_interior_damage = 2131362756;

    public static int ic_app = 2131362765;

    public static int ic_brand = 2131362766;

    public static int icon = 2131362767;

    public static int icon_camera = 2131362768;

    public static int icon_company_image = 2131362769;

    public static int icon_image_view = 2131362772;

    public static int icon_info = 2131362773;

    public static int icon_item = 2131362774;

    public static int icon_service = 2131362776;

    public static int icon_warning = 2131362777;

    public static int icon_whatsapp = 2131362778;

    public static int id_rental = 2131362779;

    public static int image = 2131362783;

    public static int imageView = 2131362784;

    public static int imageView2 = 2131362785;

    public static int imageView3 = 2131362786;

    public static int imageView4 = 2131362787;

    public static int imageView6 = 2131362788;

    public static int imageView7 = 2131362789;

    public static int imageView8 = 2131362790;

    public static int imageView_arrow = 2131362791;

    public static int image_background = 2131362792;

    public static int image_clean = 2131362793;

    public static int image_devolution = 2131362794;

    public static int image_document = 2131362795;

    public static int image_flag = 2131362796;

    public static int image_fuel = 2131362797;

    public static int image_pickup = 2131362798;

    public static int image_recycler_view = 2131362799;

    public static int image_vehicle = 2131362800;

    public static int image_view = 2131362801;

    public static int image_welcome_to_my_apps = 2131362802;

    public static int img_clear_query = 2131362803;

    public static int img_dismiss = 2131362804;

    public static int import_of_pay_layout = 2131362806;

    public static int import_of_pay_title = 2131362807;

    public static int import_to_pay_layout = 2131362808;

    public static int import_to_pay_title = 2131362809;

    public static int incidents_travel = 2131362810;

    public static int indeterminateBar = 2131362813;

    public static int indeterminate_bar = 2131362814;

    public static int info_account = 2131362816;

    public static int info_alert = 2131362817;

    public static int info_driver = 2131362818;

    public static int info_image = 2131362819;

    public static int info_payments = 2131362820;

    public static int initial_ble = 2131362821;

    public static int initial_tips = 2131362822;

    public static int inspect_exterior_compose = 2131362823;

    public static int inspect_exterior_divider = 2131362824;

    public static int internal_notification = 2131362826;

    public static int invitations = 2131362828;

    public static int invitations_recycle_view = 2131362829;

    public static int invitations_title = 2131362830;

    public static int is_okay = 2131362832;

    public static int item = 2131362836;

    public static int item_action = 2131362837;

    public static int item_button = 2131362838;

    public static int item_card = 2131362839;

    public static int item_checkbox = 2131362840;

    public static int item_cluster_branch = 2131362841;

    public static int item_cluster_parking = 2131362842;

    public static int item_cluster_vehicle = 2131362843;

    public static int item_document_identity = 2131362844;

    public static int item_header_documentation = 2131362845;

    public static int item_header_license = 2131362846;

    public static int item_header_selfie = 2131362847;

    public static int item_header_selfie_with_document = 2131362848;

    public static int item_icon = 2131362849;

    public static int item_image = 2131362850;

    public static int item_inside_card = 2131362851;

    public static int item_inside_card_with_action = 2131362852;

    public static int item_layout = 2131362853;

    public static int item_license = 2131362854;

    public static int item_license_checkbox = 2131362855;

    public static int item_name = 2131362856;

    public static int item_phone = 2131362857;

    public static int item_phone_image_view = 2131362858;

    public static int item_place_search = 2131362859;

    public static int item_rental_card = 2131362860;

    public static int item_selfies = 2131362861;

    public static int item_text = 2131362862;

    public static int item_text_error = 2131362863;

    public static int item_title = 2131362864;

    public static int key_button = 2131362868;

    public static int km_description = 2131362869;

    public static int km_extra_price_text_view = 2131362870;

    public static int km_included_text_view = 2131362871;

    public static int km_text_view = 2131362872;

    public static int km_value = 2131362873;

    public static int later_button = 2131362876;

    public static int later_button_license = 2131362877;

    public static int later_residence_button = 2131362878;

    public static int left = 2131362880;

    public static int left_back_focus = 2131362882;

    public static int left_front_focus = 2131362883;

    public static int license_a_checkbox = 2131362886;

    public static int license_a_date_help_button = 2131362887;

    public static int license_a_emited = 2131362888;

    public static int license_a_help_button = 2131362889;

    public static int license_b_checkbox = 2131362892;

    public static int license_b_date_help_button = 2131362893;

    public static int license_b_emited = 2131362894;

    public static int license_b_help_button = 2131362895;

    public static int license_data = 2131362896;

    public static int license_explanation = 2131362897;

    public static int license_validity = 2131362899;

    public static int line_only_tab = 2131362904;

    public static int linearLayout = 2131362906;

    public static int linearLayout1 = 2131362907;

    public static int linearLayout3 = 2131362908;

    public static int linearLayout4 = 2131362909;

    public static int linearLayout5 = 2131362910;

    public static int linearLayout6 = 2131362911;

    public static int linear_buttons = 2131362912;

    public static int linear_credits = 2131362913;

    public static int linear_direction = 2131362914;

    public static int linear_document_identity = 2131362915;

    public static int linear_flag_border = 2131362916;

    public static int linear_flag_holder = 2131362917;

    public static int linear_layout = 2131362918;

    public static int linear_layout1 = 2131362919;

    public static int linear_layout_licenseA = 2131362920;

    public static int linear_link_booking = 2131362921;

    public static int linear_link_subscription = 2131362922;

    public static int linear_message = 2131362923;

    public static int linear_panel_button = 2131362924;

    public static int link_booking_text = 2131362925;

    public static int link_subscription_text = 2131362926;

    public static int links_spacer = 2131362927;

    public static int list = 2131362928;

    public static int list_map_dialog = 2131362931;

    public static int list_mode_fab_button = 2131362932;

    public static int list_mode_text_button = 2131362933;

    public static int list_travels_user = 2131362934;

    public static int list_vehicle_button = 2131362935;

    public static int lists = 2131362936;

    public static int loader_date_subscription = 2131362937;

    public static int loader_description_branch = 2131362938;

    public static int loader_extra_service_only = 2131362939;

    public static int loader_pay_all_subtitle = 2131362940;

    public static int loader_pay_all_title = 2131362941;

    public static int loader_pay_percentage_subtitle = 2131362942;

    public static int loader_pay_percentage_title = 2131362943;

    public static int loader_place_and_distance_branch = 2131362944;

    public static int loader_schedules_branch = 2131362945;

    public static int loader_table_payments = 2131362946;

    public static int loader_total_payments = 2131362947;

    public static int loading_app_compose = 2131362949;

    public static int loading_categories = 2131362950;

    public static int loading_component = 2131362951;

    public static int loading_section_info = 2131362952;

    public static int loading_subscriptions = 2131362953;

    public static int loading_text = 2131362954;

    public static int loading_vehicles = 2131362955;

    public static int location_fab_button = 2131362957;

    public static int location_icon = 2131362958;

    public static int log_body = 2131362960;

    public static int log_icon = 2131362961;

    public static int log_in_button = 2131362962;

    public static int log_out_button = 2131362963;

    public static int login_email_text_input = 2131362964;

    public static int login_logo = 2131362965;

    public static int login_main_linear_layout = 2131362966;

    public static int login_password_text_input = 2131362967;

    public static int logo = 2131362968;

    public static int logo_image_view = 2131362969;

    public static int luggage = 2131362973;

    public static int luggage_text_input = 2131362974;

    public static int mail_button = 2131362976;

    public static int mail_support = 2131362977;

    public static int main = 2131362978;

    public static int main_back_icon = 2131362979;

    public static int main_company_image = 2131362980;

    public static int main_fragment_container = 2131362981;

    public static int main_list_map_card = 2131362982;

    public static int main_list_view_pager = 2131362983;

    public static int main_map = 2131362984;

    public static int main_map_card = 2131362985;

    public static int main_map_coordinator = 2131362986;

    public static int main_map_tabs = 2131362987;

    public static int main_map_tabs_frame = 2131362988;

    public static int main_menu_group = 2131362989;

    public static int main_tabs = 2131362990;

    public static int main_toolbar_compose = 2131362991;

    public static int major_range_license_a = 2131362992;

    public static int manual_bluetooth = 2131362994;

    public static int map = 2131362995;

    public static int map_card = 2131362996;

    public static int map_title = 2131362997;

    public static int materialTextView = 2131363005;

    public static int materialTextView2 = 2131363006;

    public static int materialTextView3 = 2131363007;

    public static int materialTextView4 = 2131363008;

    public static int materialTextView5 = 2131363009;

    public static int materialTextView6 = 2131363010;

    public static int materialTextView7 = 2131363011;

    public static int materialTextView8 = 2131363012;

    public static int menu_bottom = 2131363035;

    public static int menu_grid_view = 2131363036;

    public static int menu_user = 2131363037;

    public static int message = 2131363038;

    public static int message_availability = 2131363039;

    public static int message_change_pin = 2131363040;

    public static int message_corporate_networks = 2131363041;

    public static int message_deferred_payment = 2131363042;

    public static int message_delivery_services = 2131363043;

    public static int message_document = 2131363044;

    public static int message_document_scroll = 2131363045;

    public static int message_extra_services = 2131363046;

    public static int message_selfie = 2131363047;

    public static int message_selfie_scroll = 2131363048;

    public static int message_text_view = 2131363049;

    public static int message_text_view1 = 2131363050;

    public static int model = 2131363053;

    public static int model_name = 2131363054;

    public static int model_text_view = 2131363055;

    public static int modify_reserve_compose = 2131363056;

    public static int monday = 2131363057;

    public static int month_dni_spinner = 2131363059;

    public static int month_expedition_driving_license = 2131363060;

    public static int month_expedition_license_a = 2131363061;

    public static int month_expiration_driving_license = 2131363062;

    public static int month_license_a = 2131363064;

    public static int month_text_input = 2131363069;

    public static int month_title = 2131363070;

    public static int more_information = 2131363071;

    public static int my_apps_bottom_sheet = 2131363097;

    public static int my_apps_fragment = 2131363098;

    public static int my_apps_tip = 2131363099;

    public static int my_fragment_container = 2131363100;

    public static int my_payment_item_compose = 2131363101;

    public static int my_payment_method = 2131363102;

    public static int my_payments = 2131363103;

    public static int my_payments_list = 2131363104;

    public static int my_places = 2131363105;

    public static int my_places_list = 2131363106;

    public static int my_profile = 2131363107;

    public static int my_promotions = 2131363108;

    public static int my_promotions_list = 2131363109;

    public static int my_rentals = 2131363110;

    public static int my_reservations_bottom_sheet = 2131363111;

    public static int my_reservations_empty_list = 2131363112;

    public static int my_reservations_progress_bar = 2131363113;

    public static int my_reservations_sheet_header = 2131363114;

    public static int my_reserves = 2131363115;

    public static int my_reserves_no_reservations_title = 2131363116;

    public static int my_reserves_title = 2131363117;

    public static int my_sites = 2131363118;

    public static int name = 2131363119;

    public static int name_and_model = 2131363120;

    public static int name_edit_text = 2131363121;

    public static int name_extra = 2131363122;

    public static int name_text_input = 2131363123;

    public static int name_user = 2131363125;

    public static int nationality = 2131363126;

    public static int nationality_text_input = 2131363127;

    public static int navToRegisterStep2 = 2131363128;

    public static int navToRegisterStep3 = 2131363129;

    public static int navToRegisterStep4 = 2131363130;

    public static int navToRegisterStep5 = 2131363131;

    public static int navToRegisterStep6 = 2131363132;

    public static int nav_header = 2131363134;

    public static int nav_header_imageView = 2131363135;

    public static int need_charging_button = 2131363144;

    public static int need_charging_divider = 2131363145;

    public static int need_charging_progress = 2131363146;

    public static int need_charging_text_view = 2131363147;

    public static int negative_button = 2131363148;

    public static int nestedScrollView = 2131363149;

    public static int new_email = 2131363153;

    public static int new_email_input_text = 2131363154;

    public static int new_password = 2131363155;

    public static int new_password_hint = 2131363156;

    public static int new_payment_button = 2131363157;

    public static int new_pin_edit_text = 2131363158;

    public static int new_pin_input_text = 2131363159;

    public static int nif_date_text = 2131363160;

    public static int nif_date_text_input = 2131363161;

    public static int no_additional_services = 2131363164;

    public static int no_additional_services_button = 2131363165;

    public static int no_branches = 2131363166;

    public static int no_cleanliness = 2131363167;

    public static int no_comment = 2131363168;

    public static int no_damages_button = 2131363169;

    public static int no_data = 2131363170;

    public static int no_data_image = 2131363171;

    public static int no_data_message = 2131363172;

    public static int no_exterior = 2131363173;

    public static int no_extras = 2131363174;

    public static int no_extras_button = 2131363175;

    public static int no_info = 2131363176;

    public static int no_info_available = 2131363177;

    public static int no_license_detected_error = 2131363178;

    public static int no_methods_text_view = 2131363180;

    public static int no_more_license = 2131363181;

    public static int no_more_licenses = 2131363182;

    public static int no_payments_card = 2131363183;

    public static int no_registered_damages = 2131363184;

    public static int no_travel_payments_error_text_view = 2131363185;

    public static int no_travel_register = 2131363186;

    public static int no_web_available = 2131363187;

    public static int no_webview_message = 2131363188;

    public static int notification_layout = 2131363193;

    public static int number_card = 2131363196;

    public static int offers_data = 2131363198;

    public static int offline_card = 2131363199;

    public static int offline_text = 2131363200;

    public static int ok_button = 2131363201;

    public static int open_button = 2131363206;

    public static int open_button_label = 2131363207;

    public static int open_frame_layout = 2131363208;

    public static int open_rental_records_button = 2131363209;

    public static int open_rental_records_progress = 2131363210;

    public static int open_source_licenses_button = 2131363225;

    public static int open_source_title = 2131363226;

    public static int open_vehicle = 2131363227;

    public static int open_vehicle_text_view = 2131363228;

    public static int openning_progress = 2131363229;

    public static int options_damage_list = 2131363230;

    public static int other_reserve = 2131363231;

    public static int out_zone_dialog = 2131363232;

    public static int out_zone_dialog_text = 2131363233;

    public static int overlay = 2131363236;

    public static int owner_card = 2131363238;

    public static int owner_card_bottom_divider = 2131363239;

    public static int owner_card_top_divider = 2131363240;

    public static int owner_image = 2131363241;

    public static int owner_instructions_card = 2131363242;

    public static int owner_instructions_webview = 2131363243;

    public static int owner_phone_linear_layout = 2131363244;

    public static int owner_phone_support = 2131363245;

    public static int owner_phone_support_button = 2131363246;

    public static int owner_private_message_edit_text = 2131363247;

    public static int owner_whatsapp_linear_layout = 2131363248;

    public static int pager = 2131363250;

    public static int pager_dots_indicator = 2131363251;

    public static int pager_dots_indicator_tip = 2131363252;

    public static int panel_methods_payments = 2131363253;

    public static int panel_promotions = 2131363254;

    public static int panel_vehicle_travel_compose = 2131363255;

    public static int parent_layout = 2131363260;

    public static int parent_login_layout = 2131363261;

    public static int password = 2131363263;

    public static int password_component = 2131363264;

    public static int password_input = 2131363265;

    public static int password_recovery_message = 2131363266;

    public static int password_recovery_token_message = 2131363267;

    public static int password_text_input = 2131363268;

    public static int pay_all_component = 2131363272;

    public static int pay_all_price = 2131363273;

    public static int pay_all_price_card = 2131363274;

    public static int pay_all_radio_button = 2131363275;

    public static int pay_all_sub_price = 2131363276;

    public static int pay_all_subtitle = 2131363277;

    public static int pay_all_title = 2131363278;

    public static int pay_modified_reserve_compose = 2131363281;

    public static int pay_pending_compose = 2131363282;

    public static int pay_percentage_component = 2131363283;

    public static int pay_percentage_price = 2131363284;

    public static int pay_percentage_price_card = 2131363285;

    public static int pay_percentage_radio_button = 2131363286;

    public static int pay_percentage_subtitle = 2131363287;

    public static int pay_percentage_title = 2131363288;

    public static int pay_subscription_compose = 2131363289;

    public static int payment_concept = 2131363290;

    public static int payment_concept_table = 2131363291;

    public static int payment_method_back = 2131363292;

    public static int payment_method_front = 2131363293;

    public static int payment_method_subtitle = 2131363294;

    public static int payment_method_title = 2131363295;

    public static int payment_methods_fragment_container = 2131363296;

    public static int payment_methods_header = 2131363297;

    public static int payment_methods_list = 2131363298;

    public static int payment_methods_recycler_view = 2131363299;

    public static int payments_card = 2131363301;

    public static int payments_method = 2131363302;

    public static int payments_method_card = 2131363303;

    public static int payments_pager_dots_indicator = 2131363304;

    public static int payments_recycler_view = 2131363305;

    public static int payments_table = 2131363306;

    public static int payments_title = 2131363307;

    public static int payments_view_pager = 2131363308;

    public static int pending_subscription_travel_top = 2131363310;

    public static int pending_subscription_travel_top_image = 2131363311;

    public static int pending_subscription_travel_top_text = 2131363312;

    public static int period_text_view = 2131363315;

    public static int period_value_text_view = 2131363316;

    public static int period_value_units_text_view = 2131363317;

    public static int person_radio_button = 2131363318;

    public static int person_type_radio_group = 2131363319;

    public static int personal_data_text_view = 2131363320;

    public static int phone = 2131363321;

    public static int phone_button = 2131363322;

    public static int phone_component = 2131363323;

    public static int phone_linear_layout = 2131363324;

    public static int phone_support = 2131363325;

    public static int phone_support_button = 2131363326;

    public static int phone_support_large_button = 2131363327;

    public static int phone_support_large_text = 2131363328;

    public static int phone_text_input = 2131363329;

    public static int photos_preview = 2131363330;

    public static int pin_code_info = 2131363332;

    public static int pin_component = 2131363333;

    public static int pin_edit_text = 2131363334;

    public static int pin_radio_button = 2131363335;

    public static int pin_section = 2131363336;

    public static int pin_text = 2131363337;

    public static int pin_text_input = 2131363338;

    public static int place = 2131363339;

    public static int place_component = 2131363348;

    public static int place_image = 2131363349;

    public static int places_list = 2131363368;

    public static int policy_button = 2131363369;

    public static int porgress_info_text_view = 2131363371;

    public static int position_damage = 2131363373;

    public static int positive_button = 2131363374;

    public static int post_pay_tag = 2131363376;

    public static int powered_by = 2131363381;

    public static int powered_by_owner = 2131363382;

    public static int pre_pay_tag = 2131363383;

    public static int preferenceDivider = 2131363384;

    public static int preview_view = 2131363389;

    public static int price_Value_subscription_base = 2131363391;

    public static int price_amount = 2131363392;

    public static int price_card = 2131363393;

    public static int price_description_list = 2131363394;

    public static int price_discount_amount = 2131363395;

    public static int price_extra = 2131363396;

    public static int price_extras = 2131363397;

    public static int price_extras_value = 2131363398;

    public static int price_key = 2131363399;

    public static int price_of_pay_amount = 2131363400;

    public static int price_reservation = 2131363401;

    public static int price_services = 2131363402;

    public static int price_subscription = 2131363403;

    public static int price_subscription_base = 2131363404;

    public static int price_subscription_km = 2131363405;

    public static int price_value = 2131363406;

    public static int price_value_subscription_km = 2131363407;

    public static int price_value_text_view = 2131363408;

    public static int price_value_units_text_view = 2131363409;

    public static int privacy_policy_title = 2131363411;

    public static int profile = 2131363413;

    public static int profile_billing = 2131363414;

    public static int profile_compose = 2131363415;

    public static int profile_residence = 2131363416;

    public static int profile_residence_no_info_button = 2131363417;

    public static int profile_residence_no_info_image_view = 2131363418;

    public static int profile_residence_no_info_title = 2131363419;

    public static int profile_save_changes = 2131363420;

    public static int profile_tab_layout = 2131363421;

    public static int progress = 2131363422;

    public static int progress_bar = 2131363423;

    public static int progress_payment_data = 2131363426;

    public static int promotion_card = 2131363427;

    public static int promotion_code = 2131363428;

    public static int promotion_credits_time_and_restants = 2131363429;

    public static int promotion_horizontal_view = 2131363430;

    public static int promotion_image_owner = 2131363431;

    public static int promotion_message = 2131363432;

    public static int promotion_name = 2131363433;

    public static int promotion_number_credits = 2131363434;

    public static int promotion_number_credits_restants = 2131363435;

    public static int promotion_valid_from = 2131363436;

    public static int promotion_view = 2131363437;

    public static int promotions = 2131363438;

    public static int promotions_header = 2131363439;

    public static int promotions_recycler_view = 2131363440;

    public static int promotions_title = 2131363441;

    public static int prompt_bottom_chip = 2131363442;

    public static int question_comment = 2131363443;

    public static int quit_guided_travel_mode_button = 2131363444;

    public static int radio_button = 2131363446;

    public static int radio_button_first = 2131363447;

    public static int radio_button_second = 2131363448;

    public static int radio_group = 2131363449;

    public static int range_clear = 2131363450;

    public static int range_selected_button = 2131363451;

    public static int rate_info = 2131363452;

    public static int rating = 2131363453;

    public static int rating_bar = 2131363454;

    public static int rating_linear = 2131363455;

    public static int rating_stars = 2131363456;

    public static int rating_value = 2131363457;

    public static int real_cost_text = 2131363459;

    public static int realize_payment_button = 2131363460;

    public static int realize_payment_methods = 2131363461;

    public static int realize_payment_progress = 2131363462;

    public static int realize_payment_title = 2131363463;

    public static int recovery_button = 2131363464;

    public static int recycler_countryDialog = 2131363467;

    public static int recycler_list = 2131363468;

    public static int recycler_view = 2131363469;

    public static int recycler_view_additional_services_reservation = 2131363470;

    public static int recycler_view_extras_reservation = 2131363471;

    public static int recycler_view_items = 2131363472;

    public static int reduce_reservation_chip = 2131363473;

    public static int reduce_reservation_fab = 2131363474;

    public static int refund_text_view = 2131363475;

    public static int regNumber_text_view = 2131363476;

    public static int reg_number = 2131363477;

    public static int registerStep1Fragment = 2131363478;

    public static int registerStep2Fragment = 2131363479;

    public static int registerStep3Fragment = 2131363480;

    public static int registerStep4Fragment = 2131363481;

    public static int registerStep5Fragment = 2131363482;

    public static int registerStep6Fragment = 2131363483;

    public static int register_data = 2131363484;

    public static int register_documentation = 2131363485;

    public static int register_nav_graph = 2131363486;

    public static int register_nav_host = 2131363487;

    public static int register_step_one = 2131363488;

    public static int regnumber_text_view = 2131363489;

    public static int reload_branches = 2131363490;

    public static int remaining_time = 2131363491;

    public static int remaining_time_reserved = 2131363492;

    public static int remember_close_vehicle_reserve = 2131363493;

    public static int remember_password = 2131363494;

    public static int remove = 2131363495;

    public static int remove_card = 2131363496;

    public static int remove_text = 2131363497;

    public static int rent_button = 2131363498;

    public static int rent_text_view = 2131363499;

    public static int rental_cancelled = 2131363500;

    public static int rental_comment = 2131363501;

    public static int rental_comment_card_view = 2131363502;

    public static int rental_damages = 2131363503;

    public static int rental_damages_card = 2131363504;

    public static int rental_damages_recycler_view = 2131363505;

    public static int rental_duration_text_view = 2131363506;

    public static int rental_header = 2131363507;

    public static int rental_in_travel_compose = 2131363508;

    public static int rental_no_message_from_user = 2131363509;

    public static int rental_no_payments = 2131363510;

    public static int rental_not_started = 2131363511;

    public static int rental_number_rental = 2131363512;

    public static int rental_payment_billing = 2131363513;

    public static int rental_payment_concept = 2131363514;

    public static int rental_payment_date = 2131363515;

    public static int rental_payment_import = 2131363516;

    public static int rental_resume = 2131363517;

    public static int rental_send_private_message = 2131363518;

    public static int rental_start = 2131363519;

    public static int rental_summary_text_view = 2131363520;

    public static int rental_time = 2131363521;

    public static int rental_time_linear_layout = 2131363522;

    public static int rental_time_text_view = 2131363523;

    public static int rental_toolbar = 2131363524;

    public static int rental_total_discount = 2131363525;

    public static int rental_total_paid = 2131363526;

    public static int rental_vehicle_take_date = 2131363527;

    public static int repeat_new_password_hint = 2131363528;

    public static int repeat_password = 2131363529;

    public static int repeat_password_input = 2131363530;

    public static int repeat_pin_edit_text = 2131363531;

    public static int repeat_pin_input = 2131363532;

    public static int report_damages_button = 2131363533;

    public static int resend_email_button = 2131363535;

    public static int reservation_additional_services = 2131363536;

    public static int reservation_date_finish = 2131363537;

    public static int reservation_date_finish_icon = 2131363538;

    public static int reservation_date_start = 2131363539;

    public static int reservation_end = 2131363540;

    public static int reservation_extent_distance_text_view = 2131363541;

    public static int reservation_extras = 2131363542;

    public static int reservation_number = 2131363543;

    public static int reservation_range_date = 2131363544;

    public static int reservation_start = 2131363545;

    public static int reserve_button = 2131363546;

    public static int reserve_detail_compose = 2131363547;

    public static int reserve_layout = 2131363548;

    public static int reserve_list = 2131363549;

    public static int reserves_and_subscriptions_compose = 2131363550;

    public static int residence_address = 2131363551;

    public static int residence_address_text_input = 2131363552;

    public static int residence_city = 2131363553;

    public static int residence_city_text_input = 2131363554;

    public static int residence_country = 2131363555;

    public static int residence_country_text_input = 2131363556;

    public static int residence_divider_bottom = 2131363557;

    public static int residence_form = 2131363558;

    public static int residence_form_data = 2131363559;

    public static int residence_locality = 2131363560;

    public static int residence_locality_text_input = 2131363561;

    public static int residence_postal_code = 2131363562;

    public static int residence_postal_code_text_input = 2131363563;

    public static int residence_second_address = 2131363564;

    public static int residence_second_address_text_input = 2131363565;

    public static int residence_title = 2131363566;

    public static int response = 2131363567;

    public static int resume_availability_subscription_compose = 2131363569;

    public static int right = 2131363572;

    public static int right_back_focus = 2131363574;

    public static int right_front_focus = 2131363575;

    public static int rlClickConsumer = 2131363578;

    public static int rl_query_holder = 2131363579;

    public static int rl_title = 2131363580;

    public static int row = 2131363583;

    public static int saturday = 2131363588;

    public static int save_button = 2131363589;

    public static int save_button_linear_layout = 2131363590;

    public static int scan_qr_centered_button = 2131363595;

    public static int scan_qr_fab_button = 2131363596;

    public static int schedule_finish = 2131363597;

    public static int schedule_start = 2131363598;

    public static int scheduled_reserve_action_no_vehicle = 2131363599;

    public static int scheduled_reserve_action_not_now = 2131363600;

    public static int scheduled_reserve_action_not_reserved = 2131363601;

    public static int scheduled_reserve_action_rent_available = 2131363602;

    public static int scheduled_reserve_action_reserve_available = 2131363603;

    public static int scheduled_reserve_come_back_text = 2131363604;

    public static int scheduled_reserve_message = 2131363605;

    public static int scheduled_reserve_progress_bar = 2131363606;

    public static int schema_image_view = 2131363607;

    public static int scroll_tabs_buttons = 2131363613;

    public static int scroll_view = 2131363614;

    public static int sdk_divider = 2131363616;

    public static int sdk_policy_button = 2131363617;

    public static int sdk_title = 2131363618;

    public static int search_bottom_sheet = 2131363622;

    public static int search_bottom_sheet_framelayout = 2131363623;

    public static int search_branch_compose = 2131363624;

    public static int search_button = 2131363625;

    public static int search_cities_fab_button = 2131363626;

    public static int search_companies = 2131363628;

    public static int search_company = 2131363629;

    public static int search_company_add = 2131363630;

    public static int search_company_text = 2131363631;

    public static int searching_company_progress = 2131363638;

    public static int second_email_linear_layout = 2131363639;

    public static int second_mail_support = 2131363640;

    public static int second_phone_linear_layout = 2131363641;

    public static int second_phone_support = 2131363642;

    public static int section_building = 2131363644;

    public static int section_info = 2131363645;

    public static int section_info_component = 2131363646;

    public static int section_vehicle = 2131363647;

    public static int see_exterior_image = 2131363648;

    public static int see_exterior_photos = 2131363649;

    public static int see_exterior_photos_text_view = 2131363650;

    public static int see_exterior_photos_title = 2131363651;

    public static int select_building_card = 2131363654;

    public static int select_building_fragment = 2131363655;

    public static int selected = 2131363659;

    public static int selfie_dni_help_button = 2131363663;

    public static int selfie_dni_image = 2131363664;

    public static int selfie_documentation_linear_layout = 2131363665;

    public static int selfie_help_button = 2131363666;

    public static int selfie_image = 2131363667;

    public static int send_button = 2131363668;

    public static int send_whatsapp = 2131363669;

    public static int separator = 2131363670;

    public static int settings = 2131363671;

    public static int shapeableImageView = 2131363672;

    public static int share = 2131363673;

    public static int show_form_driver = 2131363683;

    public static int show_no_branches = 2131363684;

    public static int show_qr_code = 2131363685;

    public static int since = 2131363687;

    public static int single_image_preview = 2131363688;

    public static int size_service = 2131363689;

    public static int spam_message_text = 2131363702;

    public static int splash_background_image = 2131363705;

    public static int splash_company_logotype = 2131363706;

    public static int start = 2131363717;

    public static int start_guide_out_zone_dialog = 2131363721;

    public static int start_rent = 2131363722;

    public static int start_survey_compose = 2131363723;

    public static int state_off = 2131363724;

    public static int state_on = 2131363725;

    public static int status_cleanliness = 2131363729;

    public static int status_travel = 2131363730;

    public static int status_travel_image = 2131363731;

    public static int status_travel_title = 2131363732;

    public static int status_travel_value = 2131363733;

    public static int stepper_indicator = 2131363734;

    public static int sub_text = 2131363746;

    public static int sub_text_card = 2131363747;

    public static int sub_text_obligatory = 2131363748;

    public static int sub_text_service = 2131363749;

    public static int subscription_compose_view = 2131363752;

    public static int subscription_created_compose = 2131363753;

    public static int subscription_list = 2131363754;

    public static int subscription_no_available = 2131363755;

    public static int subscription_no_available_card = 2131363756;

    public static int subscription_travel_compose = 2131363757;

    public static int subtitle = 2131363758;

    public static int success_animation = 2131363759;

    public static int sunday = 2131363760;

    public static int support = 2131363761;

    public static int support_button = 2131363763;

    public static int support_client_title = 2131363764;

    public static int support_contact = 2131363765;

    public static int support_explanation = 2131363766;

    public static int support_text_view = 2131363767;

    public static int support_travel = 2131363768;

    public static int support_whatsapp = 2131363769;

    public static int surnames = 2131363770;

    public static int surnames_text_input = 2131363771;

    public static int tab_layout = 2131363774;

    public static int table_payments = 2131363775;

    public static int terms_and_conditions_check_box = 2131363789;

    public static int terms_and_conditions_text_view = 2131363790;

    public static int terms_and_conditions_title = 2131363791;

    public static int terms_button = 2131363792;

    public static int terms_data = 2131363793;

    public static int test_compose = 2131363796;

    public static int text = 2131363797;

    public static int textInputLayout = 2131363800;

    public static int textView = 2131363805;

    public static int textView_code = 2131363806;

    public static int textView_countryName = 2131363807;

    public static int textView_noresult = 2131363808;

    public static int textView_selectedCountry = 2131363809;

    public static int textView_title = 2131363810;

    public static int text_error = 2131363813;

    public static int text_input_layout = 2131363819;

    public static int text_message = 2131363821;

    public static int text_no_corporates_network = 2131363822;

    public static int text_schedule = 2131363823;

    public static int text_service = 2131363824;

    public static int thursday = 2131363831;

    public static int time_zone_text = 2131363833;

    public static int tip_icon_title = 2131363834;

    public static int tip_image = 2131363835;

    public static int tip_text = 2131363836;

    public static int tip_title = 2131363837;

    public static int tips_connectivity = 2131363838;

    public static int tips_elements = 2131363839;

    public static int title = 2131363840;

    public static int title_devices = 2131363842;

    public static int title_dni = 2131363843;

    public static int title_driving = 2131363844;

    public static int title_general = 2131363845;

    public static int title_init_configuration = 2131363846;

    public static int title_item = 2131363847;

    public static int title_map = 2131363848;

    public static int title_notifications = 2131363849;

    public static int toggle = 2131363862;

    public static int token = 2131363863;

    public static int token_edit_text = 2131363864;

    public static int token_input = 2131363865;

    public static int token_radio_button = 2131363866;

    public static int toolbar = 2131363867;

    public static int toolbar_delivery = 2131363868;

    public static int toolbar_driver = 2131363869;

    public static int toolbar_extra_optional = 2131363870;

    public static int toolbar_extras_compose = 2131363871;

    public static int toolbar_luggage = 2131363872;

    public static int toolbar_payments = 2131363873;

    public static int toolbar_promotions_compose = 2131363874;

    public static int toolbar_services_compose = 2131363875;

    public static int top_app_bar = 2131363878;

    public static int total_discount = 2131363879;

    public static int total_extra_service_only_price = 2131363880;

    public static int total_extra_service_only_price_value = 2131363881;

    public static int total_loader_extra_service_only = 2131363882;

    public static int total_payment = 2131363883;

    public static int total_price = 2131363884;

    public static int total_price_text_view = 2131363885;

    public static int total_price_to_pay = 2131363886;

    public static int total_price_value = 2131363887;

    public static int total_text_view = 2131363888;

    public static int touch_outside = 2131363889;

    public static int travel = 2131363900;

    public static int travel_card = 2131363901;

    public static int travel_data_end = 2131363902;

    public static int travel_data_image = 2131363903;

    public static int travel_data_start = 2131363904;

    public static int travel_data_title = 2131363905;

    public static int travel_detail_fragment_container = 2131363906;

    public static int travel_detail_surface = 2131363907;

    public static int travel_discount_text_view = 2131363908;

    public static int travel_discount_total_reservation_text_view = 2131363909;

    public static int travel_discount_total_reservation_value_text_view = 2131363910;

    public static int travel_discount_value_text_view = 2131363911;

    public static int travel_distance = 2131363912;

    public static int travel_fab = 2131363913;

    public static int travel_fuel = 2131363914;

    public static int travel_info_owner = 2131363915;

    public static int travel_km_included = 2131363916;

    public static int travel_pause_price_text_view = 2131363917;

    public static int travel_payments_card = 2131363918;

    public static int travel_payments_row = 2131363919;

    public static int travel_payments_total = 2131363920;

    public static int travel_permanence = 2131363921;

    public static int travel_price_text_view = 2131363922;

    public static int travel_price_value_text_view = 2131363923;

    public static int travel_time = 2131363924;

    public static int travel_time_text_view = 2131363925;

    public static int travel_top_layout = 2131363926;

    public static int traveled_distance_text_view = 2131363927;

    public static int tuesday = 2131363929;

    public static int type_identification_title = 2131363930;

    public static int type_license_a = 2131363931;

    public static int type_vehicle_image_view = 2131363932;

    public static int units = 2131363935;

    public static int unsuscribe = 2131363937;

    public static int update_fab = 2131363939;

    public static int upload_photos_progress = 2131363940;

    public static int upload_selfie = 2131363941;

    public static int upload_selfie_dni = 2131363942;

    public static int user_evaluation_card = 2131363944;

    public static int user_evaluation_rating_bar = 2131363945;

    public static int user_evaluation_title = 2131363946;

    public static int user_payments_error_message = 2131363947;

    public static int valid_license_primary = 2131363948;

    public static int valid_license_secondary = 2131363949;

    public static int valid_primary_since_icon = 2131363950;

    public static int valid_primary_since_title = 2131363951;

    public static int valid_since_document = 2131363952;

    public static int valid_since_document_icon = 2131363953;

    public static int valid_since_driving = 2131363954;

    public static int valid_since_driving_secondary = 2131363955;

    public static int valid_since_icon = 2131363956;

    public static int validate_button = 2131363957;

    public static int validation_code = 2131363958;

    public static int validation_task_item = 2131363959;

    public static int validation_task_list_recycler_view = 2131363960;

    public static int vehicleImageView = 2131363961;

    public static int vehicle_address = 2131363962;

    public static int vehicle_address_text_view = 2131363963;

    public static int vehicle_average_rate = 2131363964;

    public static int vehicle_brand_image = 2131363965;

    public static int vehicle_card = 2131363966;

    public static int vehicle_category = 2131363967;

    public static int vehicle_category_balloon = 2131363968;

    public static int vehicle_category_color = 2131363969;

    public static int vehicle_category_text = 2131363970;

    public static int vehicle_corporateNetwork_card = 2131363971;

    public static int vehicle_corporateNetwork_image = 2131363972;

    public static int vehicle_corporateNetwork_name = 2131363973;

    public static int vehicle_corporateNetwork_title = 2131363974;

    public static int vehicle_description_card = 2131363975;

    public static int vehicle_description_text_view = 2131363976;

    public static int vehicle_description_webview = 2131363977;

    public static int vehicle_detail_body = 2131363978;

    public static int vehicle_detail_summary = 2131363979;

    public static int vehicle_distance_text_view = 2131363980;

    public static int vehicle_failures_recycler = 2131363981;

    public static int vehicle_image = 2131363982;

    public static int vehicle_image_view = 2131363983;

    public static int vehicle_item_view = 2131363984;

    public static int vehicle_list = 2131363985;

    public static int vehicle_main_image = 2131363986;

    public static int vehicle_min_rate = 2131363987;

    public static int vehicle_model_name = 2131363988;

    public static int vehicle_model_text_view = 2131363989;

    public static int vehicle_owner_image = 2131363990;

    public static int vehicle_owner_map = 2131363991;

    public static int vehicle_owner_name = 2131363992;

    public static int vehicle_park_reminder = 2131363993;

    public static int vehicle_progress_indicator = 2131363994;

    public static int vehicle_regnumber = 2131363995;

    public static int vehicle_return_date = 2131363996;

    public static int vehicle_take_date = 2131363997;

    public static int vehicles_and_categories_list = 2131363998;

    public static int vehicles_and_categories_tab_layout = 2131363999;

    public static int vehicles_and_categories_viewPager = 2131364000;

    public static int vehicles_view_pager = 2131364001;

    public static int verify_damages = 2131364002;

    public static int version_name = 2131364003;

    public static int view = 2131364005;

    public static int view2 = 2131364006;

    public static int view_finder = 2131364007;

    public static int view_pager = 2131364009;

    public static int waiting_for_validation_code = 2131364018;

    public static int warning = 2131364019;

    public static int warning_alert = 2131364020;

    public static int warning_text = 2131364021;

    public static int web_linear_layout = 2131364023;

    public static int web_support = 2131364024;

    public static int webview = 2131364027;

    public static int wednesday = 2131364028;

    public static int welcome_to_my_apps_description = 2131364029;

    public static int welcome_to_my_apps_title = 2131364030;

    public static int whatsapp_support = 2131364032;

    public static int year_dni_spinner = 2131364048;

    public static int year_expedition_driving_license = 2131364049;

    public static int year_expedition_license_a = 2131364050;

    public static int year_expiration_driving_license = 2131364051;

    public static int year_license_a = 2131364052;

    public static int year_text_input = 2131364053;

    public static int yes_damages_button = 2131364054;

    public static int zones = 2131364055;
  }

  public static final class layout {
    private layout() {}

    public static int action_bar_native = 2131558428;

    public static int activity_add_damage = 2131558429;

    public static int activity_add_lidar = 2131558430;

    public static int add_place_map_activity = 2131558431;

    public static int additional_driver_activity = 2131558432;

    public static int additional_services_activity = 2131558433;

    public static int alert_add_company = 2131558434;

    public static int alert_preferences_selector = 2131558435;

    public static int availability_fragment = 2131558439;

    public static int bluetooth_button = 2131558440;

    public static int bluetooth_button_disabled = 2131558441;

    public static int bluetooth_button_progress = 2131558442;

    public static int bottom_buttons_layout = 2131558443;

    public static int bottom_sheet_header = 2131558444;

    public static int branch_info_fragment = 2131558445;

    public static int camera_barcode_scan_activity = 2131558448;

    public static int camera_card_scan_activity = 2131558449;

    public static int camera_exterior_photos_activity = 2131558450;

    public static int cancel_reservation_dialog = 2131558451;

    public static int categories_list_fragment = 2131558452;

    public static int change_log_layout = 2131558453;

    public static int check_availability_activity = 2131558454;

    public static int check_availability_fragment = 2131558455;

    public static int circular_image_camera_icon = 2131558456;

    public static int cleanliness_activity = 2131558457;

    public static int cleanliness_survey_activity = 2131558458;

    public static int comment_damage_activity = 2131558459;

    public static int companies_grid_view_layout = 2131558460;

    public static int component_access_profile = 2131558461;

    public static int component_cleanliness_rental = 2131558462;

    public static int component_damages_rental = 2131558463;

    public static int component_description_category = 2131558464;

    public static int component_distance_travelled = 2131558465;

    public static int component_driver_personal_information = 2131558466;

    public static int component_evaluation_comment_rental = 2131558467;

    public static int component_fuel = 2131558468;

    public static int component_info_message = 2131558469;

    public static int component_inspect_exterior = 2131558470;

    public static int component_list_search_items = 2131558471;

    public static int component_option_with_next_screen = 2131558472;

    public static int component_price_card = 2131558473;

    public static int component_schedule = 2131558474;

    public static int component_schedule_day_dialog = 2131558475;

    public static int component_schedule_dialog = 2131558476;

    public static int component_status_travel = 2131558477;

    public static int component_subscription = 2131558478;

    public static int component_survey = 2131558479;

    public static int component_vehicle_subscription = 2131558480;

    public static int corporates_network_fragment = 2131558481;

    public static int create_payment_method_activity = 2131558482;

    public static int create_reserve_activity = 2131558483;

    public static int custom_login_activity = 2131558485;

    public static int damage_confirmation_activity = 2131558486;

    public static int damage_detail_activity = 2131558487;

    public static int damages_reported_fragment = 2131558488;

    public static int days_week_buttons_view = 2131558489;

    public static int days_week_buttons_view_15 = 2131558490;

    public static int deferred_payments_activity = 2131558491;

    public static int delivery_and_pick_up_activity = 2131558492;

    public static int dialog_checkbox = 2131558508;

    public static int divider_horizontal = 2131558509;

    public static int edit_or_remove_view = 2131558510;

    public static int error_fragment = 2131558511;

    public static int explore_map_fragment = 2131558513;

    public static int extend_reserve_activity = 2131558514;

    public static int exterior_inspection_activity = 2131558515;

    public static int exterior_inspection_manager_photos_activity = 2131558516;

    public static int exterior_inspection_round_activity = 2131558517;

    public static int external_login_activity = 2131558518;

    public static int extra_and_additional_services_activity = 2131558519;

    public static int extras_activity = 2131558520;

    public static int f2g_rental_travel_data = 2131558521;

    public static int fail_dialog = 2131558522;

    public static int finish_rental_dialog = 2131558525;

    public static int finish_travel_activity = 2131558526;

    public static int finish_travel_close_car_dialog = 2131558527;

    public static int finish_travel_dialog = 2131558528;

    public static int finish_travel_failures_dialog = 2131558529;

    public static int franchise_activity = 2131558530;

    public static int from_to_selected_component = 2131558531;

    public static int generic_pager_alert = 2131558532;

    public static int generic_pager_alert_adapter = 2131558533;

    public static int header_survey_bluetooth = 2131558534;

    public static int image_view_dialog = 2131558536;

    public static int image_welcome_to_my_apps = 2131558537;

    public static int in_travel_map_fragment = 2131558540;

    public static int info_alert_card = 2131558541;

    public static int initial_survey_activity = 2131558542;

    public static int input_change_email_dialog = 2131558543;

    public static int input_change_pass_dialog = 2131558544;

    public static int input_change_phone_number_dialog = 2131558545;

    public static int input_pin_dialog = 2131558546;

    public static int input_place_dialog = 2131558547;

    public static int inspect_exterior_activity = 2131558548;

    public static int item_add_image = 2131558549;

    public static int item_additional_service_reservation = 2131558550;

    public static int item_billing_form = 2131558551;

    public static int item_card_scan_document = 2131558552;

    public static int item_card_take_photo = 2131558553;

    public static int item_category_attribute = 2131558554;

    public static int item_checkbox_and_info = 2131558555;

    public static int item_cluster_map = 2131558556;

    public static int item_cluster_map_branch = 2131558557;

    public static int item_cluster_map_station = 2131558558;

    public static int item_cluster_map_vehicle = 2131558559;

    public static int item_company = 2131558560;

    public static int item_corporate_network = 2131558561;

    public static int item_damage_card = 2131558562;

    public static int item_damage_rental = 2131558563;

    public static int item_damage_row = 2131558564;

    public static int item_driver_information = 2131558565;

    public static int item_exposed_dropdown_popup = 2131558566;

    public static int item_exterior_vehicle_image_large = 2131558567;

    public static int item_extra = 2131558568;

    public static int item_extra_list = 2131558569;

    public static int item_faq_question = 2131558570;

    public static int item_faq_response = 2131558571;

    public static int item_franchise = 2131558572;

    public static int item_header_image = 2131558573;

    public static int item_image_comparison = 2131558574;

    public static int item_image_grid = 2131558575;

    public static int item_image_medium = 2131558576;

    public static int item_image_small = 2131558577;

    public static int item_inside_card = 2131558578;

    public static int item_inside_card_with_action = 2131558579;

    public static int item_invitation = 2131558580;

    public static int item_lidar = 2131558581;

    public static int item_log_reservation = 2131558582;

    public static int item_map_place = 2131558583;

    public static int item_month = 2131558584;

    public static int item_month_rental = 2131558585;

    public static int item_my_payment = 2131558586;

    public static int item_my_place = 2131558587;

    public static int item_my_promotion = 2131558588;

    public static int item_navigation_menu = 2131558589;

    public static int item_payment = 2131558590;

    public static int item_payment_finish_travel_dialog = 2131558591;

    public static int item_payment_method = 2131558592;

    public static int item_payment_method_pager = 2131558593;

    public static int item_phone = 2131558594;

    public static int item_place = 2131558595;

    public static int item_place_popup = 2131558596;

    public static int item_preference = 2131558597;

    public static int item_price_description = 2131558598;

    public static int item_promotion = 2131558599;

    public static int item_promotion_bottom_sheet = 2131558600;

    public static int item_register_damage = 2131558601;

    public static int item_residence_form = 2131558602;

    public static int item_search_generic = 2131558603;

    public static int item_step = 2131558604;

    public static int item_subscription_list = 2131558605;

    public static int item_table_row_payment = 2131558606;

    public static int item_terms = 2131558607;

    public static int item_text_and_icon_dark_bg_transparent = 2131558608;

    public static int item_title_and_document_photo = 2131558609;

    public static int item_title_and_info_button = 2131558610;

    public static int item_title_and_text_input_date = 2131558611;

    public static int item_travel = 2131558612;

    public static int item_validation_task = 2131558613;

    public static int item_vehicle = 2131558614;

    public static int item_vehicle_detail = 2131558615;

    public static int item_vehicle_detail_v2 = 2131558616;

    public static int item_vehicle_failures = 2131558617;

    public static int item_vehicle_selector = 2131558618;

    public static int item_welcome_to_app = 2131558619;

    public static int layout_code_picker = 2131558621;

    public static int layout_picker_dialog = 2131558623;

    public static int layout_recycler_country_tile = 2131558624;

    public static int list_damages_bottom_sheet = 2131558631;

    public static int list_travels_user = 2131558632;

    public static int list_validation_task = 2131558633;

    public static int loading_component = 2131558634;

    public static int login_activity = 2131558635;

    public static int luggage_activity = 2131558636;

    public static int main_activity = 2131558642;

    public static int main_app_activity = 2131558643;

    public static int main_fragment = 2131558644;

    public static int main_map_fragment = 2131558645;

    public static int map_vehicles_dialog_fragment = 2131558646;

    public static int map_vehicles_fragment = 2131558647;

    public static int menu_bottom_navigation = 2131558662;

    public static int menu_fragment = 2131558663;

    public static int menu_view_navigation = 2131558664;

    public static int menu_view_navigation_item = 2131558665;

    public static int menu_view_navigation_item_profile = 2131558666;

    public static int modify_reserve_fragment = 2131558667;

    public static int my_apps_fragment = 2131558700;

    public static int my_companies_fragment = 2131558701;

    public static int my_corporates_network_fragment = 2131558702;

    public static int my_damages_fragment = 2131558703;

    public static int my_lidar_activity = 2131558704;

    public static int my_payments_activity = 2131558705;

    public static int my_places_activity = 2131558706;

    public static int my_promotions_activity = 2131558707;

    public static int my_rentals_per_month_activity = 2131558708;

    public static int my_reservations_fragment = 2131558709;

    public static int nav_header_main = 2131558710;

    public static int no_corporate_network_notifications_alert = 2131558711;

    public static int no_electronic_qr_fragment = 2131558712;

    public static int open_and_close_activity = 2131558728;

    public static int password_change_activity = 2131558729;

    public static int password_recovery_activity = 2131558730;

    public static int password_recovery_email_fragment = 2131558731;

    public static int password_recovery_token_fragment = 2131558732;

    public static int password_reset_activity = 2131558733;

    public static int pay_pending_fragment = 2131558734;

    public static int pay_reduce_or_extend_fragment = 2131558735;

    public static int pay_reservation_activity = 2131558736;

    public static int pay_reservation_detail_fragment = 2131558737;

    public static int pay_subscription_activity = 2131558738;

    public static int pay_subscription_detail_fragment = 2131558739;

    public static int payment_method_selector_fragment = 2131558741;

    public static int payment_methods_activity = 2131558742;

    public static int place_list_popup_window = 2131558747;

    public static int policy_and_terms_detail_activity = 2131558756;

    public static int profile_access_fragment = 2131558773;

    public static int profile_activity = 2131558774;

    public static int profile_compose_activity = 2131558775;

    public static int profile_document_fragment = 2131558776;

    public static int profile_document_new_fragment = 2131558777;

    public static int profile_main_fragment = 2131558778;

    public static int profile_register_documentation_activity = 2131558779;

    public static int progress_dialog_fragment = 2131558780;

    public static int progress_full_screen_company_dialog_fragment = 2131558781;

    public static int progress_full_screen_dialog_fragment = 2131558782;

    public static int progress_vehicle_connection_fragment = 2131558783;

    public static int promotions_activity = 2131558784;

    public static int realize_payment_dialog = 2131558785;

    public static int recover_pin_dialog = 2131558786;

    public static int register_navigation_activity = 2131558787;

    public static int register_step1_fragment = 2131558788;

    public static int register_step2_fragment = 2131558789;

    public static int register_step3_fragment = 2131558790;

    public static int register_step4_fragment = 2131558791;

    public static int register_step4_fragment_new = 2131558792;

    public static int register_step5_fragment = 2131558793;

    public static int register_step6_fragment = 2131558794;

    public static int rental_damages_activity = 2131558795;

    public static int rental_damages_dialog = 2131558796;

    public static int rental_detail_activity = 2131558797;

    public static int rental_detail_tabs_activity = 2131558798;

    public static int rental_in_travel_fragment = 2131558799;

    public static int rental_main_fragment = 2131558800;

    public static int rental_payments_fragment = 2131558801;

    public static int rental_support_fragment = 2131558802;

    public static int rental_travel_fragment = 2131558803;

    public static int reservation_change_log_dialog = 2131558804;

    public static int reservation_price_table_dialog = 2131558805;

    public static int reserve_detail_activity = 2131558806;

    public static int reserve_list_fragment = 2131558807;

    public static int reserves_and_subscriptions_fragment = 2131558808;

    public static int resume_availability_subscription_fragment = 2131558809;

    public static int scheduled_reserve_action_no_vehicle = 2131558810;

    public static int scheduled_reserve_action_not_now = 2131558811;

    public static int scheduled_reserve_action_not_reserved = 2131558812;

    public static int scheduled_reserve_action_rent_available = 2131558813;

    public static int scheduled_reserve_action_reserve_available = 2131558814;

    public static int search_branch_activity = 2131558815;

    public static int search_companies_dialog = 2131558816;

    public static int search_company_detail_fragment = 2131558817;

    public static int search_item_activity = 2131558818;

    public static int search_item_bar = 2131558819;

    public static int search_map_fragment = 2131558820;

    public static int section_info_vehicle_survey = 2131558821;

    public static int see_exterior_photos_final_travel_activity = 2131558822;

    public static int settings_activity = 2131558826;

    public static int settings_app_activity = 2131558827;

    public static int snackbar_notification_layout = 2131558828;

    public static int splash_screen = 2131558829;

    public static int start_survey_activity = 2131558830;

    public static int stop_travel_out_zone_dialog = 2131558831;

    public static int subscription_activity = 2131558880;

    public static int subscription_created_activity = 2131558881;

    public static int subscription_in_travel_fragment = 2131558882;

    public static int subscription_list_fragment = 2131558883;

    public static int support_activity = 2131558884;

    public static int support_phone_balloon_layout = 2131558885;

    public static int terms_list_activity = 2131558887;

    public static int test_activity = 2131558888;

    public static int text_and_subtext = 2131558889;

    public static int text_and_toggle = 2131558890;

    public static int tip_welcome_to_app_alert = 2131558891;

    public static int travel_bottom_sheet_dialog = 2131558892;

    public static int travel_damages_activity = 2131558893;

    public static int travel_map_fragment = 2131558894;

    public static int update_reservation_dialog_fragment = 2131558895;

    public static int upload_document_identity_fragment = 2131558896;

    public static int upload_license_fragment = 2131558897;

    public static int upload_selfies_fragment = 2131558898;

    public static int vehicle_bottom_sheet = 2131558899;

    public static int vehicle_category_balloon = 2131558900;

    public static int vehicle_change_fragment = 2131558901;

    public static int vehicle_cluster = 2131558902;

    public static int vehicle_list_dialog = 2131558903;

    public static int vehicles_list_fragment = 2131558904;

    public static int warning_alert_card = 2131558906;

    public static int web_activity = 2131558907;

    public static int web_html_activity = 2131558908;

    public static int welcome_register_activity = 2131558909;
  }

  public static final class menu {
    private menu() {}

    public static int main_drawer_layout_menu = 2131689473;

    public static int main_menu = 2131689474;

    public static int menu_down = 2131689476;

    public static int search_toolbar_menu = 2131689478;

    public static int travel_survey_toolbar_menu = 2131689481;

    public static int travel_toolbar_menu = 2131689482;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class navigation {
    private navigation() {}

    public static int register_nav_graph = 2131820544;
  }

  public static final class raw {
    private raw() {}

    public static int google_json_map = 2131951662;

    public static int google_json_map_dark = 2131951663;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2132017180;

    public static int change_log = 2132017197;

    public static int change_log_title = 2132017198;

    public static int google_directions_geocode_api_key = 2132017263;

    public static int google_maps_key = 2132017264;

    public static int hello_blank_fragment = 2132017267;

    public static int search_hint = 2132017463;

    public static int select_country = 2132017469;
  }

  public static final class style {
    private style() {}

    public static int CustomPreferenceCategory = 2132082983;

    public static int MelledorTheme = 2132083004;

    public static int MelledorTheme_BackgroundStatusBar = 2132083005;

    public static int MelledorTheme_ColorSplashStatusBar = 2132083006;

    public static int MelledorTheme_Fullscreen = 2132083007;

    public static int MelledorTheme_Fullscreen_Camera = 2132083008;

    public static int MelledorTheme_MapTheme = 2132083009;

    public static int MelledorTheme_MaterialCalendar_HideEditButton = 2132083010;

    public static int MelledorTheme_MaterialCardView = 2132083011;

    public static int MelledorTheme_MaterialCardView_Bottom = 2132083012;

    public static int MelledorTheme_MaterialCardView_Unelevated = 2132083013;

    public static int MelledorTheme_MaterialDatePickerWithoutEdit = 2132083014;

    public static int MelledorTheme_OpenSourceLicenses = 2132083015;

    public static int MelledorTheme_WhiteStatusBar = 2132083016;

    public static int Melledor_AutoCompleteTextView_Mini = 2132082989;

    public static int Melledor_Button = 2132082990;

    public static int Melledor_Button_Outlined = 2132082991;

    public static int Melledor_Button_Outlined_Chip = 2132082992;

    public static int Melledor_Button_Red = 2132082993;

    public static int Melledor_Button_Red_Outlined = 2132082994;

    public static int Melledor_Button_Warning = 2132082995;

    public static int Melledor_Button_Warning_Outlined = 2132082996;

    public static int Melledor_NavigationView = 2132082997;

    public static int Melledor_NavigationView_TextAppearance = 2132082998;

    public static int Melledor_TextInputEditText = 2132082999;

    public static int Melledor_TextInputLayout = 2132083000;

    public static int Melledor_TextInputLayout_ExposedDropdown = 2132083001;

    public static int Melledor_Toolbar = 2132083002;

    public static int Melledor_Toolbar_Button_ElevatedButton = 2132083003;

    public static int FullScreenDialogStyle = 2132083019;

    public static int InputLabel = 2132083020;

    public static int PreferenceStyle = 2132083092;

    public static int PreferenceSwitchStyle = 2132083094;

    public static int ShapeAppearanceOverlay_Melledor_BottomSheet = 2132083165;

    public static int ShapeAppearance_Melledor_BottomCard = 2132083115;

    public static int ShapeAppearance_Melledor_Button = 2132083116;

    public static int ShapeAppearance_Melledor_CircularImage = 2132083117;

    public static int ShapeAppearance_Melledor_LargeComponent = 2132083118;

    public static int ShapeAppearance_Melledor_MediumComponent = 2132083119;

    public static int ShapeAppearance_Melledor_MediumLargeComponent = 2132083120;

    public static int ShapeAppearance_Melledor_SmallComponent = 2132083121;

    public static int SwitchStyle = 2132083234;

    public static int TextAppearance_Melledor_Body1 = 2132083304;

    public static int TextAppearance_Melledor_Body1_Big = 2132083305;

    public static int TextAppearance_Melledor_Body1_Bold = 2132083306;

    public static int TextAppearance_Melledor_Body1_OnSurface = 2132083307;

    public static int TextAppearance_Melledor_Body1_OnSurfaceMedium = 2132083308;

    public static int TextAppearance_Melledor_Body2 = 2132083309;

    public static int TextAppearance_Melledor_Body2_Bold = 2132083310;

    public static int TextAppearance_Melledor_Body2_Bold_OnSurface = 2132083311;

    public static int TextAppearance_Melledor_Body2_Bold_OnSurfaceMedium = 2132083312;

    public static int TextAppearance_Melledor_Body2_OnSurface = 2132083313;

    public static int TextAppearance_Melledor_Body2_OnSurfaceMedium = 2132083314;

    public static int TextAppearance_Melledor_Button = 2132083315;

    public static int TextAppearance_Melledor_Caption = 2132083316;

    public static int TextAppearance_Melledor_Caption_Bold = 2132083317;

    public static int TextAppearance_Melledor_Caption_Info = 2132083318;

    public static int TextAppearance_Melledor_Caption_OnSurface = 2132083319;

    public static int TextAppearance_Melledor_Caption_OnSurfaceDisabled = 2132083320;

    public static int TextAppearance_Melledor_Caption_OnSurfaceMedium = 2132083321;

    public static int TextAppearance_Melledor_Caption_Primary = 2132083322;

    public static int TextAppearance_Melledor_Form_F2gTitle = 2132083323;

    public static int TextAppearance_Melledor_Form_Title = 2132083324;

    public static int TextAppearance_Melledor_Headline1 = 2132083325;

    public static int TextAppearance_Melledor_Headline2 = 2132083326;

    public static int TextAppearance_Melledor_Headline3 = 2132083327;

    public static int TextAppearance_Melledor_Headline4 = 2132083328;

    public static int TextAppearance_Melledor_Headline5 = 2132083329;

    public static int TextAppearance_Melledor_Headline5_Bold = 2132083330;

    public static int TextAppearance_Melledor_Headline5_Title = 2132083331;

    public static int TextAppearance_Melledor_Headline6 = 2132083332;

    public static int TextAppearance_Melledor_Headline6_Bold = 2132083333;

    public static int TextAppearance_Melledor_Headline6_Title = 2132083334;

    public static int TextAppearance_Melledor_Overline = 2132083336;

    public static int TextAppearance_Melledor_Subtitle1 = 2132083337;

    public static int TextAppearance_Melledor_Subtitle2 = 2132083338;

    public static int TextAppearance_Melledor_TabButton = 2132083339;

    public static int Theme_Melledor_BottomSheetDialog = 2132083424;

    public static int Theme_MyApplication = 2132083502;

    public static int Widget_App_Button_OutlinedButton_IconOnly = 2132083622;

    public static int Widget_Melledor_BottomSheet_Modal = 2132083709;

    public static int Widget_Melledor_BottomSheet_Modal_Header = 2132083710;

    public static int Widget_Melledor_FloatingActionButton_Primary = 2132083711;

    public static int Widget_Melledor_FloatingActionButton_Primary_UnElevated = 2132083712;

    public static int Widget_Melledor_FloatingActionButton_Secondary = 2132083713;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] MelledorBottomNavigationView = {
      0x7f04005e, 0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a
    };

    public static int MelledorBottomNavigationView_background_tint = 0;

    public static int MelledorBottomNavigationView_fab_cradle_margin = 1;

    public static int MelledorBottomNavigationView_fab_cradle_rounded_corner_radius = 2;

    public static int MelledorBottomNavigationView_fab_cradle_vertical_offset = 3;

    public static int MelledorBottomNavigationView_fab_size = 4;

    public static int[] ScrimInsetsView = {
      0x7f0402c7
    };

    public static int ScrimInsetsView_insetForeground = 0;
  }

  public static final class xml {
    private xml() {}

    public static int reservation_detail_category_motion_scene = 2132213763;

    public static int reservation_detail_motion_scene = 2132213764;

    public static int root_preferences = 2132213765;

    public static int travel_detail_motion_scene = 2132213766;

    public static int travel_map_motion_scene = 2132213767;
  }
}
