/*
 * Holds a second set of int layout ID constants under the same simple name, LayoutIds, so a file
 * that imports both classes must qualify one by its package. Each name here also appears in
 * app.ui.layouts.LayoutIds with the same value. This class has fewer entries, with none of the
 * dialog_app, mult_ or lib_safety_check_ fields, for example. Because the values are compile-time
 * constants that javac copies into callers, a value edited here must be edited in its twin as well
 * for the two classes to keep agreeing.
 */
package app.ui.resources;

/**
 * 布局ID
 */
public final class LayoutIds {

    /**
     * The abc_ block matches the other class entry for entry: 28 fields from 0x7f0b0011 through
     * 0x7f0b002c.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0011;

    public static final int abc_action_bar_up_container = 0x7f0b0012;

    public static final int abc_action_menu_item_layout = 0x7f0b0013;

    public static final int abc_action_menu_layout = 0x7f0b0014;

    public static final int abc_action_mode_bar = 0x7f0b0015;

    public static final int abc_action_mode_close_item_material = 0x7f0b0016;

    public static final int abc_activity_chooser_view = 0x7f0b0017;

    public static final int abc_activity_chooser_view_list_item = 0x7f0b0018;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0019;

    public static final int abc_alert_dialog_material = 0x7f0b001a;

    public static final int abc_alert_dialog_title_material = 0x7f0b001b;

    public static final int abc_cascading_menu_item_layout = 0x7f0b001c;

    public static final int abc_dialog_title_material = 0x7f0b001d;

    public static final int abc_expanded_menu_layout = 0x7f0b001e;

    public static final int abc_list_menu_item_checkbox = 0x7f0b001f;

    public static final int abc_list_menu_item_icon = 0x7f0b0020;

    public static final int abc_list_menu_item_layout = 0x7f0b0021;

    public static final int abc_list_menu_item_radio = 0x7f0b0022;

    public static final int abc_popup_menu_header_item_layout = 0x7f0b0023;

    public static final int abc_popup_menu_item_layout = 0x7f0b0024;

    public static final int abc_screen_content_include = 0x7f0b0025;

    public static final int abc_screen_simple = 0x7f0b0026;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0027;

    public static final int abc_screen_toolbar = 0x7f0b0028;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0029;

    public static final int abc_search_view = 0x7f0b002a;

    public static final int abc_select_dialog_material = 0x7f0b002b;

    public static final int abc_tooltip = 0x7f0b002c;

    /**
     * custom_dialog at 0x7f0b0065 comes straight after abc_tooltip here, because this class
     * declares nothing at 0x7f0b0060.
     */
    public static final int custom_dialog = 0x7f0b0065;

    /**
     * The design_ values from 0x7f0b0068 to 0x7f0b0076 are consecutive. The list then jumps to
     * 0x7f0b0146, since this class declares no dialog_ fields.
     */
    public static final int design_bottom_navigation_item = 0x7f0b0068;

    public static final int design_bottom_sheet_dialog = 0x7f0b0069;

    public static final int design_layout_snackbar = 0x7f0b006a;

    public static final int design_layout_snackbar_include = 0x7f0b006b;

    public static final int design_layout_tab_icon = 0x7f0b006c;

    public static final int design_layout_tab_text = 0x7f0b006d;

    public static final int design_menu_item_action_area = 0x7f0b006e;

    public static final int design_navigation_item = 0x7f0b006f;

    public static final int design_navigation_item_header = 0x7f0b0070;

    public static final int design_navigation_item_separator = 0x7f0b0071;

    public static final int design_navigation_item_subheader = 0x7f0b0072;

    public static final int design_navigation_menu = 0x7f0b0073;

    public static final int design_navigation_menu_item = 0x7f0b0074;

    public static final int design_text_input_end_icon = 0x7f0b0075;

    public static final int design_text_input_start_icon = 0x7f0b0076;

    /**
     * This is the only lib_ field here. It shares 0x7f0b0146 with the other class, while 0x147 to
     * 0x14f have no field in this one.
     */
    public static final int lib_permission_dialog_permission_full_screen = 0x7f0b0146;

    /**
     * The material_ values run unbroken from 0x7f0b0151 to 0x7f0b015e.
     */
    public static final int material_chip_input_combo = 0x7f0b0151;

    public static final int material_clock_display = 0x7f0b0152;

    public static final int material_clock_display_divider = 0x7f0b0153;

    public static final int material_clock_period_toggle = 0x7f0b0154;

    public static final int material_clock_period_toggle_land = 0x7f0b0155;

    public static final int material_clockface_textview = 0x7f0b0156;

    public static final int material_clockface_view = 0x7f0b0157;

    public static final int material_radial_view_group = 0x7f0b0158;

    public static final int material_textinput_timepicker = 0x7f0b0159;

    public static final int material_time_chip = 0x7f0b015a;

    public static final int material_time_input = 0x7f0b015b;

    public static final int material_timepicker = 0x7f0b015c;

    public static final int material_timepicker_dialog = 0x7f0b015d;

    public static final int material_timepicker_textinput_display = 0x7f0b015e;

    /**
     * The mtrl_ values run unbroken from 0x7f0b0182 to 0x7f0b019e. The next field here is
     * 0x7f0b01a7, because no mult_ fields are declared.
     */
    public static final int mtrl_alert_dialog = 0x7f0b0182;

    public static final int mtrl_alert_dialog_actions = 0x7f0b0183;

    public static final int mtrl_alert_dialog_title = 0x7f0b0184;

    public static final int mtrl_alert_select_dialog_item = 0x7f0b0185;

    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b0186;

    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b0187;

    public static final int mtrl_calendar_day = 0x7f0b0188;

    public static final int mtrl_calendar_day_of_week = 0x7f0b0189;

    public static final int mtrl_calendar_days_of_week = 0x7f0b018a;

    public static final int mtrl_calendar_horizontal = 0x7f0b018b;

    public static final int mtrl_calendar_month = 0x7f0b018c;

    public static final int mtrl_calendar_month_labeled = 0x7f0b018d;

    public static final int mtrl_calendar_month_navigation = 0x7f0b018e;

    public static final int mtrl_calendar_months = 0x7f0b018f;

    public static final int mtrl_calendar_vertical = 0x7f0b0190;

    public static final int mtrl_calendar_year = 0x7f0b0191;

    public static final int mtrl_layout_snackbar = 0x7f0b0192;

    public static final int mtrl_layout_snackbar_include = 0x7f0b0193;

    public static final int mtrl_navigation_rail_item = 0x7f0b0194;

    public static final int mtrl_picker_actions = 0x7f0b0195;

    public static final int mtrl_picker_dialog = 0x7f0b0196;

    public static final int mtrl_picker_fullscreen = 0x7f0b0197;

    public static final int mtrl_picker_header_dialog = 0x7f0b0198;

    public static final int mtrl_picker_header_fullscreen = 0x7f0b0199;

    public static final int mtrl_picker_header_selection_text = 0x7f0b019a;

    public static final int mtrl_picker_header_title_text = 0x7f0b019b;

    public static final int mtrl_picker_header_toggle = 0x7f0b019c;

    public static final int mtrl_picker_text_input_date = 0x7f0b019d;

    public static final int mtrl_picker_text_input_date_range = 0x7f0b019e;

    /**
     * notification_action and notification_action_tombstone keep 0x7f0b01a7 and 0x7f0b01a8. The
     * next entry jumps to 0x7f0b01af, since the media notification fields of the other class are
     * not declared here.
     */
    public static final int notification_action = 0x7f0b01a7;

    public static final int notification_action_tombstone = 0x7f0b01a8;

    public static final int notification_template_custom_big = 0x7f0b01af;

    public static final int notification_template_icon_group = 0x7f0b01b0;

    /**
     * The two part_ fields take the adjacent values 0x7f0b01b4 and 0x7f0b01b5, while 0x1b1 to
     * 0x1b3 have no field here.
     */
    public static final int notification_template_part_chronometer = 0x7f0b01b4;

    public static final int notification_template_part_time = 0x7f0b01b5;

    public static final int select_dialog_item_material = 0x7f0b01bc;

    public static final int select_dialog_multichoice_material = 0x7f0b01bd;

    public static final int select_dialog_singlechoice_material = 0x7f0b01be;

    /**
     * test_action_chip follows at 0x7f0b01c4, so 0x1c3 has no field in this class.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0b01c2;

    public static final int test_action_chip = 0x7f0b01c4;

    public static final int test_chip_zero_corner_radius = 0x7f0b01c5;

    public static final int test_design_checkbox = 0x7f0b01c6;

    public static final int test_design_radiobutton = 0x7f0b01c7;

    public static final int test_navigation_bar_item_layout = 0x7f0b01c8;

    public static final int test_reflow_chipgroup = 0x7f0b01c9;

    public static final int test_toolbar = 0x7f0b01ca;

    public static final int test_toolbar_custom_background = 0x7f0b01cb;

    public static final int test_toolbar_elevation = 0x7f0b01cc;

    public static final int test_toolbar_surface = 0x7f0b01cd;

    /**
     * The five text_view_ fields run from 0x7f0b01ce to 0x7f0b01d2, and utils_toast_view takes the
     * next value, 0x7f0b01d3.
     */
    public static final int text_view_with_line_height_from_appearance = 0x7f0b01ce;

    public static final int text_view_with_line_height_from_layout = 0x7f0b01cf;

    public static final int text_view_with_line_height_from_style = 0x7f0b01d0;

    public static final int text_view_with_theme_line_height = 0x7f0b01d1;

    public static final int text_view_without_line_height = 0x7f0b01d2;

    public static final int utils_toast_view = 0x7f0b01d3;

    /**
     * This is the only view_ field here. It keeps its spelling and holds 0x7f0b01fd, the largest
     * value in this class as in the other.
     */
    public static final int view_swicth_button = 0x7f0b01fd;

    /**
     * The 17 _xpopup_ fields carry the smallest values, 0x7f0b0000 to 0x7f0b0010, though they are
     * declared last.
     */
    public static final int _xpopup_adapter_text = 0x7f0b0000;

    public static final int _xpopup_adapter_text_match = 0x7f0b0001;

    public static final int _xpopup_attach_impl_list = 0x7f0b0002;

    public static final int _xpopup_attach_popup_view = 0x7f0b0003;

    public static final int _xpopup_bottom_impl_list = 0x7f0b0004;

    public static final int _xpopup_bottom_popup_view = 0x7f0b0005;

    public static final int _xpopup_bubble_attach_popup_view = 0x7f0b0006;

    public static final int _xpopup_center_impl_confirm = 0x7f0b0007;

    public static final int _xpopup_center_impl_list = 0x7f0b0008;

    public static final int _xpopup_center_impl_loading = 0x7f0b0009;

    public static final int _xpopup_center_popup_view = 0x7f0b000a;

    public static final int _xpopup_divider = 0x7f0b000b;

    public static final int _xpopup_drawer_popup_view = 0x7f0b000c;

    public static final int _xpopup_fullscreen_popup_view = 0x7f0b000d;

    public static final int _xpopup_image_viewer_popup_view = 0x7f0b000e;

    public static final int _xpopup_partshadow_popup_view = 0x7f0b000f;

    /**
     * As in the other class, no value repeats, so these constants can serve together as distinct
     * switch case labels.
     */
    public static final int _xpopup_position_popup_view = 0x7f0b0010;

}
