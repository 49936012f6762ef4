/*
 * Maps each layout name to a fixed int value, so other code can refer to a layout through a field
 * rather than a raw number. Most fields are compile-time constants set in their declarations.
 * Eleven blank finals near the end get their values in the static initializer instead. Nothing is
 * computed, and no value depends on another, so the order of the assignments in the static block
 * makes no difference to the result.
 */
package com.calmevel.common;

/**
 * The class has only static members, so it is used through its fields alone. Because it declares
 * no constructor, the compiler still adds a public no-argument one.
 */
public final class R$layout {
  /**
   * Values in the declarations that carry an initializer rise strictly in declaration order,
   * starting here at 2131492864. Inside a run such as the _xpopup_ names, each step is 1, so
   * 2131492864 is followed by 2131492865 on the next field.
   */
  public static final int _xpopup_adapter_text = 2131492864;
  
  public static final int _xpopup_adapter_text_match = 2131492865;
  
  public static final int _xpopup_attach_impl_list = 2131492866;
  
  public static final int _xpopup_attach_popup_view = 2131492867;
  
  public static final int _xpopup_bottom_impl_list = 2131492868;
  
  public static final int _xpopup_bottom_popup_view = 2131492869;
  
  public static final int _xpopup_bubble_attach_popup_view = 2131492870;
  
  public static final int _xpopup_center_impl_confirm = 2131492871;
  
  public static final int _xpopup_center_impl_list = 2131492872;
  
  public static final int _xpopup_center_impl_loading = 2131492873;
  
  public static final int _xpopup_center_popup_view = 2131492874;
  
  public static final int _xpopup_divider = 2131492875;
  
  public static final int _xpopup_drawer_popup_view = 2131492876;
  
  public static final int _xpopup_fullscreen_popup_view = 2131492877;
  
  public static final int _xpopup_image_viewer_popup_view = 2131492878;
  
  public static final int _xpopup_partshadow_popup_view = 2131492879;
  
  public static final int _xpopup_position_popup_view = 2131492880;
  
  /**
   * The _xpopup_ run ends at 2131492880 and this run picks up at 2131492881, so the two groups sit
   * back to back with no gap.
   */
  public static final int abc_action_bar_title_item = 2131492881;
  
  public static final int abc_action_bar_up_container = 2131492882;
  
  public static final int abc_action_menu_item_layout = 2131492883;
  
  public static final int abc_action_menu_layout = 2131492884;
  
  public static final int abc_action_mode_bar = 2131492885;
  
  public static final int abc_action_mode_close_item_material = 2131492886;
  
  public static final int abc_activity_chooser_view = 2131492887;
  
  public static final int abc_activity_chooser_view_list_item = 2131492888;
  
  public static final int abc_alert_dialog_button_bar_material = 2131492889;
  
  public static final int abc_alert_dialog_material = 2131492890;
  
  public static final int abc_alert_dialog_title_material = 2131492891;
  
  public static final int abc_cascading_menu_item_layout = 2131492892;
  
  public static final int abc_dialog_title_material = 2131492893;
  
  public static final int abc_expanded_menu_layout = 2131492894;
  
  public static final int abc_list_menu_item_checkbox = 2131492895;
  
  public static final int abc_list_menu_item_icon = 2131492896;
  
  public static final int abc_list_menu_item_layout = 2131492897;
  
  public static final int abc_list_menu_item_radio = 2131492898;
  
  public static final int abc_popup_menu_header_item_layout = 2131492899;
  
  public static final int abc_popup_menu_item_layout = 2131492900;
  
  public static final int abc_screen_content_include = 2131492901;
  
  public static final int abc_screen_simple = 2131492902;
  
  public static final int abc_screen_simple_overlay_action_mode = 2131492903;
  
  public static final int abc_screen_toolbar = 2131492904;
  
  public static final int abc_search_dropdown_item_icons_2line = 2131492905;
  
  public static final int abc_search_view = 2131492906;
  
  public static final int abc_select_dialog_material = 2131492907;
  
  public static final int abc_tooltip = 2131492908;
  
  /**
   * The value jumps by 56, from 2131492908 on abc_tooltip to 2131492964 here. Part of that gap is
   * taken by activity_request_permission at 2131492945, set in the static block. So no field's
   * value should be derived by adding an offset to another's.
   */
  public static final int brvah_quick_view_load_more = 2131492964;
  
  /**
   * This is 4 above the previous field, 2131492964 to 2131492968. Any comparison should use the
   * field itself, because the numbers in between are not values a field here is known to hold.
   */
  public static final int custom_dialog = 2131492968;
  
  public static final int design_bottom_navigation_item = 2131492971;
  
  public static final int design_bottom_sheet_dialog = 2131492972;
  
  public static final int design_layout_snackbar = 2131492973;
  
  public static final int design_layout_snackbar_include = 2131492974;
  
  public static final int design_layout_tab_icon = 2131492975;
  
  public static final int design_layout_tab_text = 2131492976;
  
  public static final int design_menu_item_action_area = 2131492977;
  
  public static final int design_navigation_item = 2131492978;
  
  public static final int design_navigation_item_header = 2131492979;
  
  public static final int design_navigation_item_separator = 2131492980;
  
  public static final int design_navigation_item_subheader = 2131492981;
  
  public static final int design_navigation_menu = 2131492982;
  
  public static final int design_navigation_menu_item = 2131492983;
  
  public static final int design_text_input_end_icon = 2131492984;
  
  public static final int design_text_input_start_icon = 2131492985;
  
  /**
   * The dtf_ run covers 2131493039 to 2131493045. The 54-wide gap below it, from 2131492985, holds
   * the static-block values 2131492991 to 2131492995, 2131493002, 2131493012 and 2131493014.
   */
  public static final int dtf_activity_toyger = 2131493039;
  
  public static final int dtf_activity_toyger_near_far = 2131493040;
  
  public static final int dtf_activity_toyger_suitable = 2131493041;
  
  public static final int dtf_comm_alert_layout = 2131493042;
  
  public static final int dtf_custom_toast = 2131493043;
  
  public static final int dtf_fragment_face_loading = 2131493044;
  
  public static final int dtf_layout_loading = 2131493045;
  
  /**
   * This sits 211 above dtf_layout_loading (2131493256 minus 2131493045), another gap that
   * declaration order does not reveal.
   */
  public static final int layout_notice = 2131493256;
  
  public static final int material_chip_input_combo = 2131493283;
  
  public static final int material_clock_display = 2131493284;
  
  public static final int material_clock_display_divider = 2131493285;
  
  public static final int material_clock_period_toggle = 2131493286;
  
  public static final int material_clock_period_toggle_land = 2131493287;
  
  public static final int material_clockface_textview = 2131493288;
  
  public static final int material_clockface_view = 2131493289;
  
  public static final int material_radial_view_group = 2131493290;
  
  public static final int material_textinput_timepicker = 2131493291;
  
  public static final int material_time_chip = 2131493292;
  
  public static final int material_time_input = 2131493293;
  
  public static final int material_timepicker = 2131493294;
  
  public static final int material_timepicker_dialog = 2131493295;
  
  public static final int material_timepicker_textinput_display = 2131493296;
  
  /**
   * The name is used exactly as declared. Its value is 3 above
   * material_timepicker_textinput_display (2131493296 to 2131493299), and mtrl_alert_dialog then
   * jumps on to 2131493312.
   */
  public static final int module_base_view_pop_comfirm = 2131493299;
  
  public static final int mtrl_alert_dialog = 2131493312;
  
  public static final int mtrl_alert_dialog_actions = 2131493313;
  
  public static final int mtrl_alert_dialog_title = 2131493314;
  
  public static final int mtrl_alert_select_dialog_item = 2131493315;
  
  public static final int mtrl_alert_select_dialog_multichoice = 2131493316;
  
  public static final int mtrl_alert_select_dialog_singlechoice = 2131493317;
  
  public static final int mtrl_calendar_day = 2131493318;
  
  public static final int mtrl_calendar_day_of_week = 2131493319;
  
  public static final int mtrl_calendar_days_of_week = 2131493320;
  
  public static final int mtrl_calendar_horizontal = 2131493321;
  
  public static final int mtrl_calendar_month = 2131493322;
  
  public static final int mtrl_calendar_month_labeled = 2131493323;
  
  public static final int mtrl_calendar_month_navigation = 2131493324;
  
  public static final int mtrl_calendar_months = 2131493325;
  
  public static final int mtrl_calendar_vertical = 2131493326;
  
  public static final int mtrl_calendar_year = 2131493327;
  
  public static final int mtrl_layout_snackbar = 2131493328;
  
  public static final int mtrl_layout_snackbar_include = 2131493329;
  
  public static final int mtrl_navigation_rail_item = 2131493330;
  
  public static final int mtrl_picker_actions = 2131493331;
  
  public static final int mtrl_picker_dialog = 2131493332;
  
  public static final int mtrl_picker_fullscreen = 2131493333;
  
  public static final int mtrl_picker_header_dialog = 2131493334;
  
  public static final int mtrl_picker_header_fullscreen = 2131493335;
  
  public static final int mtrl_picker_header_selection_text = 2131493336;
  
  public static final int mtrl_picker_header_title_text = 2131493337;
  
  public static final int mtrl_picker_header_toggle = 2131493338;
  
  public static final int mtrl_picker_text_input_date = 2131493339;
  
  public static final int mtrl_picker_text_input_date_range = 2131493340;
  
  /**
   * This follows mtrl_picker_text_input_date_range directly, with 2131493340 followed by
   * 2131493341.
   */
  public static final int mult_network_state_error = 2131493341;
  
  public static final int mult_network_state_error_retry = 2131493342;
  
  /**
   * The value 2131493343 is skipped between mult_network_state_error_retry and this field, so the
   * mult_ values are not one consecutive block.
   */
  public static final int mult_state_empty = 2131493344;
  
  public static final int mult_state_empty_retry = 2131493345;
  
  public static final int mult_state_error = 2131493346;
  
  public static final int mult_state_error_retry = 2131493347;
  
  public static final int mult_state_loading = 2131493348;
  
  /**
   * The notification_ run holds fifteen fields with consecutive values, from 2131493349 to
   * 2131493363.
   */
  public static final int notification_action = 2131493349;
  
  public static final int notification_action_tombstone = 2131493350;
  
  public static final int notification_media_action = 2131493351;
  
  public static final int notification_media_cancel_action = 2131493352;
  
  public static final int notification_template_big_media = 2131493353;
  
  public static final int notification_template_big_media_custom = 2131493354;
  
  public static final int notification_template_big_media_narrow = 2131493355;
  
  public static final int notification_template_big_media_narrow_custom = 2131493356;
  
  public static final int notification_template_custom_big = 2131493357;
  
  public static final int notification_template_icon_group = 2131493358;
  
  public static final int notification_template_lines_media = 2131493359;
  
  public static final int notification_template_media = 2131493360;
  
  public static final int notification_template_media_custom = 2131493361;
  
  public static final int notification_template_part_chronometer = 2131493362;
  
  public static final int notification_template_part_time = 2131493363;
  
  /**
   * This is 29 above notification_template_part_time, from 2131493363 to 2131493392.
   */
  public static final int select_dialog_item_material = 2131493392;
  
  public static final int select_dialog_multichoice_material = 2131493393;
  
  public static final int select_dialog_singlechoice_material = 2131493394;
  
  public static final int support_simple_spinner_dropdown_item = 2131493398;
  
  /**
   * The test_ run holds ten consecutive values, from 2131493399 to 2131493408. The text_view_ run
   * then continues it directly.
   */
  public static final int test_action_chip = 2131493399;
  
  public static final int test_chip_zero_corner_radius = 2131493400;
  
  public static final int test_design_checkbox = 2131493401;
  
  public static final int test_design_radiobutton = 2131493402;
  
  public static final int test_navigation_bar_item_layout = 2131493403;
  
  public static final int test_reflow_chipgroup = 2131493404;
  
  public static final int test_toolbar = 2131493405;
  
  public static final int test_toolbar_custom_background = 2131493406;
  
  public static final int test_toolbar_elevation = 2131493407;
  
  public static final int test_toolbar_surface = 2131493408;
  
  /**
   * This continues straight on from test_toolbar_surface, with 2131493408 followed by 2131493409,
   * up to 2131493413.
   */
  public static final int text_view_with_line_height_from_appearance = 2131493409;
  
  public static final int text_view_with_line_height_from_layout = 2131493410;
  
  public static final int text_view_with_line_height_from_style = 2131493411;
  
  public static final int text_view_with_theme_line_height = 2131493412;
  
  public static final int text_view_without_line_height = 2131493413;
  
  /**
   * This is 15 above text_view_without_line_height, at 2131493428.
   */
  public static final int utils_toast_view = 2131493428;
  
  /**
   * Its value is 2131493447. view_header_bar's 2131493459 and view_loading_widget's 2131493473
   * fall between this field and view_stub_notice.
   */
  public static final int view_default_loading_widget = 2131493447;
  
  public static final int view_stub_notice = 2131493492;
  
  /**
   * The name is used exactly as spelled. At 2131493493 it holds the largest value in the class,
   * because both static-block values near it are lower.
   */
  public static final int view_swicth_button = 2131493493;
  
  /**
   * This is a blank final, so it is not a compile-time constant. Callers read it from this class
   * at run time instead of copying the number into their own code. It also cannot serve as a
   * switch case label or an annotation value.
   */
  public static final int activity_request_permission;
  
  /**
   * Each blank final must be assigned exactly once in the static block, or compilation fails.
   * Removing a declaration without its assignment, or the reverse, also breaks the build.
   */
  public static final int dialog_app;
  
  public static final int dialog_app_button;
  
  public static final int dialog_app_center;
  
  public static final int dialog_app_icon;
  
  public static final int dialog_app_image;
  
  public static final int dialog_clipboard_permission_notice;
  
  public static final int dialog_image_tip;
  
  public static final int dialog_item_banner;
  
  public static final int view_header_bar;
  
  /**
   * Its value, 2131493473, differs from view_default_loading_widget's 2131493447, so the two names
   * stand for different values.
   */
  public static final int view_loading_widget;
  
  static {
    // These assignments run once, when the class is initialized, for example on the first read of
    // one of the blank finals. Reading one of the constant fields above does not set off that
    // initialization.
    dialog_app = 2131492991;
    dialog_app_button = 2131492992;
    dialog_app_center = 2131492993;
    dialog_app_icon = 2131492994;
    dialog_app_image = 2131492995;
    // This assignment is out of declaration order, which is harmless because every value is a
    // literal. Its value, 2131492945, is lower than every dialog_app value above it.
    activity_request_permission = 2131492945;
    dialog_clipboard_permission_notice = 2131493002;
    dialog_image_tip = 2131493012;
    dialog_item_banner = 2131493014;
    // Its value, 2131493459, lies between view_default_loading_widget (2131493447) and
    // view_stub_notice (2131493492).
    view_header_bar = 2131493459;
    view_loading_widget = 2131493473;
  }
}
