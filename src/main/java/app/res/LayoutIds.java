/*
 * Holds the integer IDs of layout XML resources as named constants, one field per layout file,
 * each named after its file minus the .xml suffix. Most are compile-time constants in two grouped
 * declarations; eight are blank finals filled in by the static initializer. The difference matters
 * to callers: Java copies a compile-time constant's value into every class that uses it, while a
 * blank final is read from this class each time it is used. Taken across both kinds, the values
 * rise in step with the names sorted in character order, so a new entry's value can be checked
 * against its neighbours.
 */
package app.res;

/**
 * 布局资源 ID
 */
@SuppressWarnings({"unused"})
public final class LayoutIds {

    // The _xpopup group holds 17 values, consecutive from 0x7F0B0000 to 0x7F0B0010 with no gaps;
    // for example, _xpopup_center_popup_view is the eleventh entry at 0x7F0B000A. These come first
    // in the ordering because '_' (0x5F) sorts before any lowercase letter. As compile-time
    // constants they can serve as switch case labels and annotation arguments. However, any class
    // that uses one holds its own copy of the number, so a changed value here only reaches callers
    // once they are compiled again.
    public static final int
            _xpopup_adapter_text = 0x7F0B0000, // _xpopup_adapter_text.xml
            _xpopup_adapter_text_match = 0x7F0B0001, // _xpopup_adapter_text_match.xml
            _xpopup_attach_impl_list = 0x7F0B0002, // _xpopup_attach_impl_list.xml
            _xpopup_attach_popup_view = 0x7F0B0003, // _xpopup_attach_popup_view.xml
            _xpopup_bottom_impl_list = 0x7F0B0004, // _xpopup_bottom_impl_list.xml
            _xpopup_bottom_popup_view = 0x7F0B0005, // _xpopup_bottom_popup_view.xml
            _xpopup_bubble_attach_popup_view = 0x7F0B0006, // _xpopup_bubble_attach_popup_view.xml
            _xpopup_center_impl_confirm = 0x7F0B0007, // _xpopup_center_impl_confirm.xml
            _xpopup_center_impl_list = 0x7F0B0008, // _xpopup_center_impl_list.xml
            _xpopup_center_impl_loading = 0x7F0B0009, // _xpopup_center_impl_loading.xml
            _xpopup_center_popup_view = 0x7F0B000A, // _xpopup_center_popup_view.xml
            _xpopup_divider = 0x7F0B000B, // _xpopup_divider.xml
            _xpopup_drawer_popup_view = 0x7F0B000C, // _xpopup_drawer_popup_view.xml
            _xpopup_fullscreen_popup_view = 0x7F0B000D, // _xpopup_fullscreen_popup_view.xml
            _xpopup_image_viewer_popup_view = 0x7F0B000E, // _xpopup_image_viewer_popup_view.xml
            _xpopup_partshadow_popup_view = 0x7F0B000F, // _xpopup_partshadow_popup_view.xml
            _xpopup_position_popup_view = 0x7F0B0010; // _xpopup_position_popup_view.xml

    // The remaining compile-time constants are in name order with rising values, but unlike the
    // first group this run has gaps. After abc_tooltip at 0x7F0B002C, the next value is
    // activity_identity_loading at 0x7F0B003C, so the fifteen numbers 0x2D to 0x3B belong to no
    // field here. Some gaps are taken by the blank finals below: 0x7F0B007A to 0x7F0B007E sit
    // between design_text_input_start_icon (0x7F0B0076) and final_verify_activity_layout
    // (0x7F0B00A3). Every value in the file is distinct. A new field needs an unused value, or two
    // names would refer to the same resource.
    public static final int
            abc_action_bar_title_item = 0x7F0B0011, // abc_action_bar_title_item.xml
            abc_action_bar_up_container = 0x7F0B0012, // abc_action_bar_up_container.xml
            abc_action_menu_item_layout = 0x7F0B0013, // abc_action_menu_item_layout.xml
            abc_action_menu_layout = 0x7F0B0014, // abc_action_menu_layout.xml
            abc_action_mode_bar = 0x7F0B0015, // abc_action_mode_bar.xml
            abc_action_mode_close_item_material = 0x7F0B0016, // abc_action_mode_close_item_material.xml
            abc_activity_chooser_view = 0x7F0B0017, // abc_activity_chooser_view.xml
            abc_activity_chooser_view_list_item = 0x7F0B0018, // abc_activity_chooser_view_list_item.xml
            abc_alert_dialog_button_bar_material = 0x7F0B0019, // abc_alert_dialog_button_bar_material.xml
            abc_alert_dialog_material = 0x7F0B001A, // abc_alert_dialog_material.xml
            abc_alert_dialog_title_material = 0x7F0B001B, // abc_alert_dialog_title_material.xml
            abc_cascading_menu_item_layout = 0x7F0B001C, // abc_cascading_menu_item_layout.xml
            abc_dialog_title_material = 0x7F0B001D, // abc_dialog_title_material.xml
            abc_expanded_menu_layout = 0x7F0B001E, // abc_expanded_menu_layout.xml
            abc_list_menu_item_checkbox = 0x7F0B001F, // abc_list_menu_item_checkbox.xml
            abc_list_menu_item_icon = 0x7F0B0020, // abc_list_menu_item_icon.xml
            abc_list_menu_item_layout = 0x7F0B0021, // abc_list_menu_item_layout.xml
            abc_list_menu_item_radio = 0x7F0B0022, // abc_list_menu_item_radio.xml
            abc_popup_menu_header_item_layout = 0x7F0B0023, // abc_popup_menu_header_item_layout.xml
            abc_popup_menu_item_layout = 0x7F0B0024, // abc_popup_menu_item_layout.xml
            abc_screen_content_include = 0x7F0B0025, // abc_screen_content_include.xml
            abc_screen_simple = 0x7F0B0026, // abc_screen_simple.xml
            abc_screen_simple_overlay_action_mode = 0x7F0B0027, // abc_screen_simple_overlay_action_mode.xml
            abc_screen_toolbar = 0x7F0B0028, // abc_screen_toolbar.xml
            abc_search_dropdown_item_icons_2line = 0x7F0B0029, // abc_search_dropdown_item_icons_2line.xml
            abc_search_view = 0x7F0B002A, // abc_search_view.xml
            abc_select_dialog_material = 0x7F0B002B, // abc_select_dialog_material.xml
            abc_tooltip = 0x7F0B002C, // abc_tooltip.xml
            activity_identity_loading = 0x7F0B003C, // activity_identity_loading.xml
            brvah_quick_view_load_more = 0x7F0B0060, // brvah_quick_view_load_more.xml
            custom_dialog = 0x7F0B0065, // custom_dialog.xml
            design_bottom_navigation_item = 0x7F0B0068, // design_bottom_navigation_item.xml
            design_bottom_sheet_dialog = 0x7F0B0069, // design_bottom_sheet_dialog.xml
            design_layout_snackbar = 0x7F0B006A, // design_layout_snackbar.xml
            design_layout_snackbar_include = 0x7F0B006B, // design_layout_snackbar_include.xml
            design_layout_tab_icon = 0x7F0B006C, // design_layout_tab_icon.xml
            design_layout_tab_text = 0x7F0B006D, // design_layout_tab_text.xml
            design_menu_item_action_area = 0x7F0B006E, // design_menu_item_action_area.xml
            design_navigation_item = 0x7F0B006F, // design_navigation_item.xml
            design_navigation_item_header = 0x7F0B0070, // design_navigation_item_header.xml
            design_navigation_item_separator = 0x7F0B0071, // design_navigation_item_separator.xml
            design_navigation_item_subheader = 0x7F0B0072, // design_navigation_item_subheader.xml
            design_navigation_menu = 0x7F0B0073, // design_navigation_menu.xml
            design_navigation_menu_item = 0x7F0B0074, // design_navigation_menu_item.xml
            design_text_input_end_icon = 0x7F0B0075, // design_text_input_end_icon.xml
            design_text_input_start_icon = 0x7F0B0076, // design_text_input_start_icon.xml
            final_verify_activity_layout = 0x7F0B00A3, // final_verify_activity_layout.xml
            identity_face_alert_layout = 0x7F0B00BB, // identity_face_alert_layout.xml
            identity_loading_overlay = 0x7F0B00BC, // identity_loading_overlay.xml
            material_chip_input_combo = 0x7F0B0151, // material_chip_input_combo.xml
            material_clock_display = 0x7F0B0152, // material_clock_display.xml
            material_clock_display_divider = 0x7F0B0153, // material_clock_display_divider.xml
            material_clock_period_toggle = 0x7F0B0154, // material_clock_period_toggle.xml
            material_clock_period_toggle_land = 0x7F0B0155, // material_clock_period_toggle_land.xml
            material_clockface_textview = 0x7F0B0156, // material_clockface_textview.xml
            material_clockface_view = 0x7F0B0157, // material_clockface_view.xml
            material_radial_view_group = 0x7F0B0158, // material_radial_view_group.xml
            material_textinput_timepicker = 0x7F0B0159, // material_textinput_timepicker.xml
            material_time_chip = 0x7F0B015A, // material_time_chip.xml
            material_time_input = 0x7F0B015B, // material_time_input.xml
            material_timepicker = 0x7F0B015C, // material_timepicker.xml
            material_timepicker_dialog = 0x7F0B015D, // material_timepicker_dialog.xml
            material_timepicker_textinput_display = 0x7F0B015E, // material_timepicker_textinput_display.xml
            mtrl_alert_dialog = 0x7F0B0182, // mtrl_alert_dialog.xml
            mtrl_alert_dialog_actions = 0x7F0B0183, // mtrl_alert_dialog_actions.xml
            mtrl_alert_dialog_title = 0x7F0B0184, // mtrl_alert_dialog_title.xml
            mtrl_alert_select_dialog_item = 0x7F0B0185, // mtrl_alert_select_dialog_item.xml
            mtrl_alert_select_dialog_multichoice = 0x7F0B0186, // mtrl_alert_select_dialog_multichoice.xml
            mtrl_alert_select_dialog_singlechoice = 0x7F0B0187, // mtrl_alert_select_dialog_singlechoice.xml
            mtrl_calendar_day = 0x7F0B0188, // mtrl_calendar_day.xml
            mtrl_calendar_day_of_week = 0x7F0B0189, // mtrl_calendar_day_of_week.xml
            mtrl_calendar_days_of_week = 0x7F0B018A, // mtrl_calendar_days_of_week.xml
            mtrl_calendar_horizontal = 0x7F0B018B, // mtrl_calendar_horizontal.xml
            mtrl_calendar_month = 0x7F0B018C, // mtrl_calendar_month.xml
            mtrl_calendar_month_labeled = 0x7F0B018D, // mtrl_calendar_month_labeled.xml
            mtrl_calendar_month_navigation = 0x7F0B018E, // mtrl_calendar_month_navigation.xml
            mtrl_calendar_months = 0x7F0B018F, // mtrl_calendar_months.xml
            mtrl_calendar_vertical = 0x7F0B0190, // mtrl_calendar_vertical.xml
            mtrl_calendar_year = 0x7F0B0191, // mtrl_calendar_year.xml
            mtrl_layout_snackbar = 0x7F0B0192, // mtrl_layout_snackbar.xml
            mtrl_layout_snackbar_include = 0x7F0B0193, // mtrl_layout_snackbar_include.xml
            mtrl_navigation_rail_item = 0x7F0B0194, // mtrl_navigation_rail_item.xml
            mtrl_picker_actions = 0x7F0B0195, // mtrl_picker_actions.xml
            mtrl_picker_dialog = 0x7F0B0196, // mtrl_picker_dialog.xml
            mtrl_picker_fullscreen = 0x7F0B0197, // mtrl_picker_fullscreen.xml
            mtrl_picker_header_dialog = 0x7F0B0198, // mtrl_picker_header_dialog.xml
            mtrl_picker_header_fullscreen = 0x7F0B0199, // mtrl_picker_header_fullscreen.xml
            mtrl_picker_header_selection_text = 0x7F0B019A, // mtrl_picker_header_selection_text.xml
            mtrl_picker_header_title_text = 0x7F0B019B, // mtrl_picker_header_title_text.xml
            mtrl_picker_header_toggle = 0x7F0B019C, // mtrl_picker_header_toggle.xml
            mtrl_picker_text_input_date = 0x7F0B019D, // mtrl_picker_text_input_date.xml
            mtrl_picker_text_input_date_range = 0x7F0B019E, // mtrl_picker_text_input_date_range.xml
            mult_network_state_error = 0x7F0B019F, // mult_network_state_error.xml
            mult_network_state_error_retry = 0x7F0B01A0, // mult_network_state_error_retry.xml
            mult_state_empty = 0x7F0B01A1, // mult_state_empty.xml
            mult_state_empty_retry = 0x7F0B01A2, // mult_state_empty_retry.xml
            mult_state_error = 0x7F0B01A3, // mult_state_error.xml
            mult_state_error_retry = 0x7F0B01A4, // mult_state_error_retry.xml
            mult_state_loading = 0x7F0B01A5, // mult_state_loading.xml
            new_loading = 0x7F0B01A6, // new_loading.xml
            notification_action = 0x7F0B01A7, // notification_action.xml
            notification_action_tombstone = 0x7F0B01A8, // notification_action_tombstone.xml
            notification_template_custom_big = 0x7F0B01AF, // notification_template_custom_big.xml
            notification_template_icon_group = 0x7F0B01B0, // notification_template_icon_group.xml
            notification_template_part_chronometer = 0x7F0B01B4, // notification_template_part_chronometer.xml
            notification_template_part_time = 0x7F0B01B5, // notification_template_part_time.xml
            select_dialog_item_material = 0x7F0B01BC, // select_dialog_item_material.xml
            select_dialog_multichoice_material = 0x7F0B01BD, // select_dialog_multichoice_material.xml
            select_dialog_singlechoice_material = 0x7F0B01BE, // select_dialog_singlechoice_material.xml
            support_simple_spinner_dropdown_item = 0x7F0B01C2, // support_simple_spinner_dropdown_item.xml
            system_loading_overlay = 0x7F0B01C3, // system_loading_overlay.xml
            test_action_chip = 0x7F0B01C4, // test_action_chip.xml
            test_chip_zero_corner_radius = 0x7F0B01C5, // test_chip_zero_corner_radius.xml
            test_design_checkbox = 0x7F0B01C6, // test_design_checkbox.xml
            test_design_radiobutton = 0x7F0B01C7, // test_design_radiobutton.xml
            test_navigation_bar_item_layout = 0x7F0B01C8, // test_navigation_bar_item_layout.xml
            test_reflow_chipgroup = 0x7F0B01C9, // test_reflow_chipgroup.xml
            test_toolbar = 0x7F0B01CA, // test_toolbar.xml
            test_toolbar_custom_background = 0x7F0B01CB, // test_toolbar_custom_background.xml
            test_toolbar_elevation = 0x7F0B01CC, // test_toolbar_elevation.xml
            test_toolbar_surface = 0x7F0B01CD, // test_toolbar_surface.xml
            text_view_with_line_height_from_appearance = 0x7F0B01CE, // text_view_with_line_height_from_appearance.xml
            text_view_with_line_height_from_layout = 0x7F0B01CF, // text_view_with_line_height_from_layout.xml
            text_view_with_line_height_from_style = 0x7F0B01D0, // text_view_with_line_height_from_style.xml
            text_view_with_theme_line_height = 0x7F0B01D1, // text_view_with_theme_line_height.xml
            text_view_without_line_height = 0x7F0B01D2, // text_view_without_line_height.xml
            utils_toast_view = 0x7F0B01D3, // utils_toast_view.xml
            view_default_loading_widget = 0x7F0B01DF, // view_default_loading_widget.xml
            view_swicth_button = 0x7F0B01FD; // view_swicth_button.xml

    // 以下不是编译期常量，在静态块中赋值
    public static final int view_header_bar;
    // Like view_header_bar above it, this field is declared without an initializer, so Java
    // requires the static block to assign it exactly once. Because it is not a compile-time
    // constant, it cannot be a switch case label. Callers read its current value, though, so
    // changing the number here needs no recompiling of them.
    public static final int view_loading_widget;
    // Assigned 0x7F0B007A below; with the next four dialog_app_* fields it forms the consecutive
    // run 0x7F0B007A to 0x7F0B007E.
    public static final int dialog_app;
    public static final int dialog_app_button;
    public static final int dialog_app_center;
    public static final int dialog_app_icon;
    public static final int dialog_app_image;
    // Its value 0x7F0B008B is thirteen past dialog_app_image's 0x7F0B007E; the numbers in between
    // belong to no field in this class.
    public static final int dialog_item_banner;

    static {
        // Runs once when the class is initialized, before outside code can read these fields. The
        // assignment order differs from the declaration order, which Java allows as long as each
        // blank final is assigned exactly once. Deleting a line leaves its field unassigned, and
        // the class no longer compiles.
        dialog_app = 0x7F0B007A; // dialog_app.xml
        dialog_app_button = 0x7F0B007B; // dialog_app_button.xml
        dialog_app_center = 0x7F0B007C; // dialog_app_center.xml
        dialog_app_icon = 0x7F0B007D; // dialog_app_icon.xml
        dialog_app_image = 0x7F0B007E; // dialog_app_image.xml
        dialog_item_banner = 0x7F0B008B; // dialog_item_banner.xml
        // 0x7F0B01EA here and 0x7F0B01F4 below fall between view_default_loading_widget
        // (0x7F0B01DF) and view_swicth_button (0x7F0B01FD), matching the name order view_d,
        // view_h, view_l, view_s.
        view_header_bar = 0x7F0B01EA; // view_header_bar.xml
        view_loading_widget = 0x7F0B01F4; // view_loading_widget.xml
    }
}
