/*
 * Holds a flat table of named int identifiers, one public static final field per name, plus a
 * single static initializer. Callers read the fields directly: there is no lookup method and no
 * mutable state. The only order that matters is class initialization, which the JVM runs once
 * before the first active use of the class. Values rise strictly with the alphabetical order of
 * the names, so no two fields share a value.
 */
package app.drawables;

/**
 * The class is final, so its set of fields is fixed here. A new identifier needs a name in its
 * alphabetical slot and a value that keeps the order ascending with no duplicates.
 */
public final class DrawableIds {
  /**
   * Each field initialized with a literal is a compile-time constant. The Java compiler therefore
   * copies its value into every class that uses it, and a changed number here reaches those
   * callers only after they are recompiled too. These fields can also serve as case labels in a
   * switch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

  public static final int abc_action_bar_item_background_material = 2131165191;

  public static final int abc_btn_borderless_material = 2131165192;

  public static final int abc_btn_check_material = 2131165193;

  public static final int abc_btn_check_material_anim = 2131165194;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

  public static final int abc_btn_colored_material = 2131165197;

  public static final int abc_btn_default_mtrl_shape = 2131165198;

  public static final int abc_btn_radio_material = 2131165199;

  public static final int abc_btn_radio_material_anim = 2131165200;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

  public static final int abc_cab_background_internal_bg = 2131165205;

  public static final int abc_cab_background_top_material = 2131165206;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

  public static final int abc_control_background_material = 2131165208;

  public static final int abc_dialog_material_background = 2131165209;

  public static final int abc_edit_text_material = 2131165210;

  public static final int abc_ic_ab_back_material = 2131165211;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

  public static final int abc_ic_clear_material = 2131165213;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

  public static final int abc_ic_go_search_api_material = 2131165215;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

  public static final int abc_ic_menu_overflow_material = 2131165218;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

  public static final int abc_ic_search_api_material = 2131165222;

  public static final int abc_ic_voice_search_api_material = 2131165223;

  public static final int abc_item_background_holo_dark = 2131165224;

  public static final int abc_item_background_holo_light = 2131165225;

  public static final int abc_list_divider_material = 2131165226;

  public static final int abc_list_divider_mtrl_alpha = 2131165227;

  public static final int abc_list_focused_holo = 2131165228;

  public static final int abc_list_longpressed_holo = 2131165229;

  public static final int abc_list_pressed_holo_dark = 2131165230;

  public static final int abc_list_pressed_holo_light = 2131165231;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

  public static final int abc_list_selector_background_transition_holo_light = 2131165233;

  public static final int abc_list_selector_disabled_holo_dark = 2131165234;

  public static final int abc_list_selector_disabled_holo_light = 2131165235;

  public static final int abc_list_selector_holo_dark = 2131165236;

  public static final int abc_list_selector_holo_light = 2131165237;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

  public static final int abc_popup_background_mtrl_mult = 2131165239;

  public static final int abc_ratingbar_indicator_material = 2131165240;

  public static final int abc_ratingbar_material = 2131165241;

  public static final int abc_ratingbar_small_material = 2131165242;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

  public static final int abc_seekbar_thumb_material = 2131165248;

  public static final int abc_seekbar_tick_mark_material = 2131165249;

  public static final int abc_seekbar_track_material = 2131165250;

  public static final int abc_spinner_mtrl_am_alpha = 2131165251;

  public static final int abc_spinner_textfield_background_material = 2131165252;

  public static final int abc_star_black_48dp = 2131165253;

  public static final int abc_star_half_black_48dp = 2131165254;

  public static final int abc_switch_thumb_material = 2131165255;

  public static final int abc_switch_track_mtrl_alpha = 2131165256;

  public static final int abc_tab_indicator_material = 2131165257;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

  public static final int abc_text_cursor_material = 2131165259;

  public static final int abc_text_select_handle_left_mtrl = 2131165260;

  public static final int abc_text_select_handle_middle_mtrl = 2131165261;

  public static final int abc_text_select_handle_right_mtrl = 2131165262;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

  public static final int abc_textfield_default_mtrl_alpha = 2131165264;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

  public static final int abc_textfield_search_material = 2131165267;

  /**
   * From the first field down to this one the values run without a gap, from 2131165190 up to
   * 2131165268, one value per name.
   */
  public static final int abc_vector_test = 2131165268;

  /**
   * Here the run breaks, because 2131165269 is skipped. Later steps skip larger spans, for example
   * from 2131165287 to 2131165345. Skipped values belong to no field in this class, so code must
   * not assume that adding one to an identifier yields another declared identifier.
   */
  public static final int add_normal = 2131165270;

  public static final int add_selected = 2131165271;

  public static final int avd_hide_password = 2131165286;

  public static final int avd_show_password = 2131165287;

  public static final int btn_checkbox_checked_mtrl = 2131165345;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165346;

  public static final int btn_checkbox_unchecked_mtrl = 2131165347;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165348;

  public static final int btn_radio_off_mtrl = 2131165349;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165350;

  public static final int btn_radio_on_mtrl = 2131165351;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165352;

  public static final int design_fab_background = 2131165357;

  public static final int design_ic_visibility = 2131165358;

  public static final int design_ic_visibility_off = 2131165359;

  public static final int design_password_eye = 2131165360;

  public static final int design_snackbar_background = 2131165361;

  /**
   * Spacing in this stretch is uneven (2131165413, 2131165422, 2131165449, 2131165451). Only the
   * field name says which identifier is meant, and the distance between neighbouring values says
   * nothing about it.
   */
  public static final int ic_app_icon = 2131165413;

  public static final int ic_clock_black_24dp = 2131165422;

  public static final int ic_keyboard_black_24dp = 2131165449;

  public static final int ic_loding = 2131165451;

  public static final int ic_mtrl_checked_circle = 2131165454;

  public static final int ic_mtrl_chip_checked_black = 2131165455;

  public static final int ic_mtrl_chip_checked_circle = 2131165456;

  public static final int ic_mtrl_chip_close_circle = 2131165457;

  public static final int icon_delete_normal = 2131165524;

  public static final int icon_delete_selected = 2131165525;

  // Assigned in the static initializer, so it is not a compile-time constant.
  public static final int lib_screenshot_ic_screenshot_icon;

  /**
   * The value set in the static initializer, 2131165764, falls between icon_delete_selected at
   * 2131165525 and this field at 2131165769. The ascending order therefore holds across that field
   * as well.
   */
  public static final int material_cursor_drawable = 2131165769;

  public static final int material_ic_calendar_black_24dp = 2131165770;

  public static final int material_ic_clear_black_24dp = 2131165771;

  public static final int material_ic_edit_black_24dp = 2131165772;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165773;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165774;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165775;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165776;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131165777;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131165778;

  public static final int mtrl_dialog_background = 2131165811;

  public static final int mtrl_dropdown_arrow = 2131165812;

  public static final int mtrl_ic_arrow_drop_down = 2131165813;

  public static final int mtrl_ic_arrow_drop_up = 2131165814;

  public static final int mtrl_ic_cancel = 2131165815;

  public static final int mtrl_ic_error = 2131165816;

  public static final int mtrl_navigation_bar_item_background = 2131165817;

  public static final int mtrl_popupmenu_background = 2131165818;

  public static final int mtrl_popupmenu_background_dark = 2131165819;

  public static final int mtrl_tabs_default_indicator = 2131165820;

  public static final int navigation_empty_icon = 2131165821;

  public static final int notification_action_background = 2131165822;

  public static final int notification_bg = 2131165823;

  public static final int notification_bg_low = 2131165824;

  public static final int notification_bg_low_normal = 2131165825;

  public static final int notification_bg_low_pressed = 2131165826;

  public static final int notification_bg_normal = 2131165827;

  public static final int notification_bg_normal_pressed = 2131165828;

  public static final int notification_icon_background = 2131165829;

  public static final int notification_template_icon_bg = 2131165830;

  public static final int notification_template_icon_low_bg = 2131165831;

  public static final int notification_tile_bg = 2131165832;

  public static final int notify_panel_notification_icon_bg = 2131165833;

  public static final int test_custom_background = 2131165907;

  public static final int tooltip_frame_dark = 2131165909;

  public static final int tooltip_frame_light = 2131165910;

  /**
   * This is the last literal-initialized field, and at 2131165913 it also holds the largest value
   * in the class.
   */
  public static final int utils_toast_bg = 2131165913;

  static {
    // This block runs once, on the first active use of the class, such as the first read of this
    // field. Reads of the literal constants do not trigger it, because their values were already
    // copied into the calling code. A blank static final must be assigned exactly once here, or
    // compilation fails. Because this field is not a compile-time constant, it cannot be a switch
    // case label, and callers see a changed value without being recompiled.
    lib_screenshot_ic_screenshot_icon = 2131165764;
  }
}
