/*
 * Maps 705 layout names to fixed int identifiers, one public static final int per name, so other
 * code can name a layout instead of writing a raw number. The class has no methods, no mutable
 * state and no call order; code reads it only by static field access such as
 * R$layout.activity_main. Values start at 2131427328 and rise by exactly one per field in the
 * order written, ending at 2131428032, so no two fields share a value. Each field is a constant
 * variable under Java rules, so classes that reference one get the number copied into their own
 * compiled code.
 */
package com.calmevel.zuhaobao;

/**
 * The annotation silences every warning category the compiler supports inside this class, such as
 * unused-field or naming warnings across these hundreds of constants; it changes nothing at run
 * time. The class is final, so no subclass can add or hide fields, and it declares no constructor,
 * so the compiler adds a default one that nothing here needs. A field keeps its value only through
 * its initializer, and because each is static final it cannot be reassigned anywhere.
 */
@SuppressWarnings("all")
public final class R$layout {
  /**
   * The base value 2131427328 belongs to the first field; any field's value equals this base plus
   * its zero-based position in the list. The first 17 names, from here through
   * _xpopup_position_popup_view, begin with an underscore, and they come first because the
   * underscore's character code (95) is lower than every lowercase letter (97 to 122). This group
   * covers 2131427328 to 2131427344.
   */
  public static final int _xpopup_adapter_text = 2131427328;

  /**
   * Worked example of the one-step rule: this is the second field, position 1, so its value is
   * 2131427328 + 1 = 2131427329, and the seventeenth field, _xpopup_position_popup_view at
   * position 16, holds 2131427344.
   */
  public static final int _xpopup_adapter_text_match = 2131427329;

  public static final int _xpopup_attach_impl_list = 2131427330;

  public static final int _xpopup_attach_popup_view = 2131427331;

  public static final int _xpopup_bottom_impl_list = 2131427332;

  public static final int _xpopup_bottom_popup_view = 2131427333;

  public static final int _xpopup_bubble_attach_popup_view = 2131427334;

  public static final int _xpopup_center_impl_confirm = 2131427335;

  public static final int _xpopup_center_impl_list = 2131427336;

  public static final int _xpopup_center_impl_loading = 2131427337;

  public static final int _xpopup_center_popup_view = 2131427338;

  /**
   * Values here are plain ints with no flags or masks mixed in; two fields compare equal only if
   * they are the same field, because the one-step sequence never repeats a number.
   */
  public static final int _xpopup_divider = 2131427339;

  public static final int _xpopup_drawer_popup_view = 2131427340;

  public static final int _xpopup_fullscreen_popup_view = 2131427341;

  public static final int _xpopup_image_viewer_popup_view = 2131427342;

  public static final int _xpopup_partshadow_popup_view = 2131427343;

  public static final int _xpopup_position_popup_view = 2131427344;

  /**
   * The abc_ group holds 28 fields, 2131427345 to 2131427372. Its first value is 17 above the base
   * because exactly 17 underscore-prefixed names sort ahead of it, and ab sorts before ac, so this
   * group comes before the activity_ names.
   */
  public static final int abc_action_bar_title_item = 2131427345;

  public static final int abc_action_bar_up_container = 2131427346;

  public static final int abc_action_menu_item_layout = 2131427347;

  public static final int abc_action_menu_layout = 2131427348;

  public static final int abc_action_mode_bar = 2131427349;

  public static final int abc_action_mode_close_item_material = 2131427350;

  public static final int abc_activity_chooser_view = 2131427351;

  public static final int abc_activity_chooser_view_list_item = 2131427352;

  public static final int abc_alert_dialog_button_bar_material = 2131427353;

  public static final int abc_alert_dialog_material = 2131427354;

  /**
   * Position check inside the abc_ group: abc_alert_dialog_title_material is the 28th field,
   * position 27, so 2131427328 + 27 = 2131427355, which matches its initializer.
   */
  public static final int abc_alert_dialog_title_material = 2131427355;

  public static final int abc_cascading_menu_item_layout = 2131427356;

  public static final int abc_dialog_title_material = 2131427357;

  public static final int abc_expanded_menu_layout = 2131427358;

  public static final int abc_list_menu_item_checkbox = 2131427359;

  public static final int abc_list_menu_item_icon = 2131427360;

  public static final int abc_list_menu_item_layout = 2131427361;

  public static final int abc_list_menu_item_radio = 2131427362;

  public static final int abc_popup_menu_header_item_layout = 2131427363;

  public static final int abc_popup_menu_item_layout = 2131427364;

  public static final int abc_screen_content_include = 2131427365;

  public static final int abc_screen_simple = 2131427366;

  public static final int abc_screen_simple_overlay_action_mode = 2131427367;

  public static final int abc_screen_toolbar = 2131427368;

  public static final int abc_search_dropdown_item_icons_2line = 2131427369;

  public static final int abc_search_view = 2131427370;

  public static final int abc_select_dialog_material = 2131427371;

  public static final int abc_tooltip = 2131427372;

  /**
   * The activity_ group is 47 fields long, 2131427373 to 2131427419, the third largest block after
   * ysf_ and itemview_. For example, activity_main sits 18 places into the group, so its value is
   * 2131427373 + 18 = 2131427391.
   */
  public static final int activity_account_cancel = 2131427373;

  public static final int activity_account_detail = 2131427374;

  public static final int activity_account_security = 2131427375;

  public static final int activity_base_web_view = 2131427376;

  public static final int activity_bind_phone = 2131427377;

  public static final int activity_card_scan = 2131427378;

  public static final int activity_change_phone_bind = 2131427379;

  public static final int activity_complaint_result = 2131427380;

  public static final int activity_confirm_order = 2131427381;

  public static final int activity_debug = 2131427382;

  public static final int activity_diamond_wallet_detail = 2131427383;

  public static final int activity_edit_header = 2131427384;

  public static final int activity_game_search = 2131427385;

  public static final int activity_id_card_result = 2131427386;

  public static final int activity_identity_face = 2131427387;

  public static final int activity_identity_loading = 2131427388;

  public static final int activity_launch_game = 2131427389;

  public static final int activity_login_bind_phone = 2131427390;

  /**
   * Code that passes this constant gets 2131427391 compiled in as a literal. If this initializer
   * were changed without recompiling the callers, they would keep using the old number, so any
   * edit to a value here needs a full rebuild of every dependent class.
   */
  public static final int activity_main = 2131427391;

  public static final int activity_matisse = 2131427392;

  public static final int activity_media_preview = 2131427393;

  public static final int activity_my_order = 2131427394;

  public static final int activity_order_complaint = 2131427395;

  public static final int activity_order_detail = 2131427396;

  public static final int activity_order_face_status = 2131427397;

  public static final int activity_pay_reback = 2131427398;

  public static final int activity_phone_login = 2131427399;

  public static final int activity_prop_detail = 2131427400;

  public static final int activity_qi_yu_jump = 2131427401;

  public static final int activity_quick_link = 2131427402;

  /**
   * Ordering is by character code, not by word: activity_real_name_auth2 comes before
   * activity_recharge because after the shared prefix activity_re the next characters are a (97)
   * and c (99). Its value is 2131427403, position 75.
   */
  public static final int activity_real_name_auth2 = 2131427403;

  public static final int activity_recharge = 2131427404;

  public static final int activity_recharge_more_record = 2131427405;

  public static final int activity_recharge_record = 2131427406;

  public static final int activity_select_coupon = 2131427407;

  public static final int activity_setting = 2131427408;

  public static final int activity_splash = 2131427409;

  public static final int activity_temp = 2131427410;

  public static final int activity_user_collect = 2131427411;

  public static final int activity_user_coupon_list = 2131427412;

  public static final int activity_user_invitation_record = 2131427413;

  public static final int activity_user_punish = 2131427414;

  public static final int activity_user_punish_detail = 2131427415;

  public static final int activity_version_upgrade_dialog = 2131427416;

  public static final int activity_view_big_picture = 2131427417;

  public static final int activity_vpn_operate = 2131427418;

  public static final int activity_wx_pay_entry = 2131427419;

  /**
   * Twelve single-name fields run from here through default_close_layout, holding 2131427420 to
   * 2131427431, each one more than the last. They sit between the activity_ and design_ groups
   * only because of alphabetical position, not because they share a prefix.
   */
  public static final int agentweb_error_page = 2131427420;

  public static final int album_list_item = 2131427421;

  public static final int authsdk_dialog_layout = 2131427422;

  public static final int authsdk_loading_dialog_layout = 2131427423;

  public static final int brvah_quick_view_load_more = 2131427424;

  /**
   * Short names sort among longer ones the same way: camera (2131427425) follows
   * brvah_quick_view_load_more because b sorts before c, and precedes circle_face_activity because
   * a sorts before i.
   */
  public static final int camera = 2131427425;

  public static final int circle_face_activity = 2131427426;

  public static final int comm_alert_layout = 2131427427;

  public static final int component_nav_layout = 2131427428;

  public static final int custom_dialog = 2131427429;

  public static final int default_add_layout = 2131427430;

  public static final int default_close_layout = 2131427431;

  /**
   * The design_ group holds 15 fields, 2131427432 to 2131427446. Since no two fields in the class
   * share a value, any of these constants can appear together as case labels in one switch without
   * a duplicate-label compile error; adding a field that reused an existing number would break
   * such a switch.
   */
  public static final int design_bottom_navigation_item = 2131427432;

  public static final int design_bottom_sheet_dialog = 2131427433;

  public static final int design_layout_snackbar = 2131427434;

  public static final int design_layout_snackbar_include = 2131427435;

  public static final int design_layout_tab_icon = 2131427436;

  public static final int design_layout_tab_text = 2131427437;

  public static final int design_menu_item_action_area = 2131427438;

  public static final int design_navigation_item = 2131427439;

  public static final int design_navigation_item_header = 2131427440;

  public static final int design_navigation_item_separator = 2131427441;

  public static final int design_navigation_item_subheader = 2131427442;

  public static final int design_navigation_menu = 2131427443;

  public static final int design_navigation_menu_item = 2131427444;

  public static final int design_text_input_end_icon = 2131427445;

  public static final int design_text_input_start_icon = 2131427446;

  /**
   * The dialog_ group holds 37 fields, 2131427447 to 2131427483. dialog_app comes before
   * dialog_app_button because a name that is a prefix of another sorts first; the two values are
   * 2131427450 and 2131427451.
   */
  public static final int dialog_account_common = 2131427447;

  public static final int dialog_account_login_guide = 2131427448;

  public static final int dialog_agreement = 2131427449;

  public static final int dialog_app = 2131427450;

  public static final int dialog_app_button = 2131427451;

  public static final int dialog_app_center = 2131427452;

  public static final int dialog_app_icon = 2131427453;

  public static final int dialog_app_image = 2131427454;

  public static final int dialog_auth_bind_phone = 2131427455;

  public static final int dialog_auth_real_name = 2131427456;

  public static final int dialog_base_webview = 2131427457;

  public static final int dialog_bottom_game_list = 2131427458;

  public static final int dialog_cancel_download = 2131427459;

  public static final int dialog_collect_remark_edit = 2131427460;

  public static final int dialog_common_view = 2131427461;

  public static final int dialog_customer_service = 2131427462;

  public static final int dialog_discount_fragment = 2131427463;

  public static final int dialog_face_identity_confirm = 2131427464;

  public static final int dialog_fragment_account_filter = 2131427465;

  public static final int dialog_input_invitation_code = 2131427466;

  public static final int dialog_item_banner = 2131427467;

  public static final int dialog_login_agreement_guide = 2131427468;

  public static final int dialog_new_user_coupon = 2131427469;

  public static final int dialog_new_user_pay_back = 2131427470;

  public static final int dialog_orchard_guide = 2131427471;

  public static final int dialog_order_complaint_reason = 2131427472;

  public static final int dialog_order_failed = 2131427473;

  public static final int dialog_over_health = 2131427474;

  public static final int dialog_pay_reback_rule = 2131427475;

  public static final int dialog_payment = 2131427476;

  public static final int dialog_peace_guide_notice = 2131427477;

  public static final int dialog_permission_ask = 2131427478;

  public static final int dialog_phone_permission_guide = 2131427479;

  public static final int dialog_progress_dialog = 2131427480;

  public static final int dialog_recharge_coupon_fragment = 2131427481;

  public static final int dialog_search_all_game = 2131427482;

  public static final int dialog_system_notice = 2131427483;

  /**
   * empty_view_common holds 2131427484, and the next six exo_ fields hold 2131427485 to
   * 2131427490; final_verify_activity_layout then takes 2131427491.
   */
  public static final int empty_view_common = 2131427484;

  public static final int exo_list_divider = 2131427485;

  public static final int exo_playback_control_view = 2131427486;

  public static final int exo_player_control_view = 2131427487;

  public static final int exo_player_view = 2131427488;

  public static final int exo_simple_player_view = 2131427489;

  public static final int exo_track_selection_dialog = 2131427490;

  public static final int final_verify_activity_layout = 2131427491;

  /**
   * These two fragemnt_ names, spelled as shown, hold 2131427492 and 2131427493 and sort ahead of
   * every fragment_ name because their fifth character e (101) is lower than m (109). Any code
   * must use the spelling exactly as declared here, since a field name that does not match fails
   * to compile.
   */
  public static final int fragemnt_dialog_share = 2131427492;

  public static final int fragemnt_dialog_share_pic = 2131427493;

  /**
   * The fragment_ group holds 21 fields, 2131427494 to 2131427514. Renaming a field in this class
   * changes nothing at run time but breaks every source reference to the old name at compile time.
   */
  public static final int fragment_a_c_agreement = 2131427494;

  public static final int fragment_account_cancel = 2131427495;

  public static final int fragment_capture = 2131427496;

  public static final int fragment_collect = 2131427497;

  public static final int fragment_common_prop_detail = 2131427498;

  public static final int fragment_dialog_preview_cards = 2131427499;

  public static final int fragment_home = 2131427500;

  public static final int fragment_home_child = 2131427501;

  public static final int fragment_media_selection = 2131427502;

  public static final int fragment_message = 2131427503;

  public static final int fragment_my_order_list = 2131427504;

  public static final int fragment_preview_item = 2131427505;

  public static final int fragment_prop_detail_page = 2131427506;

  public static final int fragment_share_account = 2131427507;

  public static final int fragment_share_app = 2131427508;

  public static final int fragment_share_invite = 2131427509;

  public static final int fragment_user_activity = 2131427510;

  public static final int fragment_user_center = 2131427511;

  public static final int fragment_user_invitation_record = 2131427512;

  public static final int fragment_user_punish_list = 2131427513;

  public static final int fragment_user_red_bag = 2131427514;

  /**
   * identity_ holds four fields, 2131427515 to 2131427518, and include_pickerview_topbar follows
   * at 2131427519.
   */
  public static final int identity_face_alert_layout = 2131427515;

  public static final int identity_loading_overlay = 2131427516;

  public static final int identity_scan_frame_view = 2131427517;

  public static final int identity_scan_view_layout = 2131427518;

  public static final int include_pickerview_topbar = 2131427519;

  /**
   * item_ names, five fields from 2131427520 to 2131427524, sort ahead of all itemview_ names
   * because after the shared item the underscore (95) is lower than v (118).
   */
  public static final int item_diamond_wallet_detail = 2131427520;

  public static final int item_props_dan_info = 2131427521;

  public static final int item_props_skin_count = 2131427522;

  public static final int item_recharge_record = 2131427523;

  public static final int item_search_input_history = 2131427524;

  /**
   * The itemview_ group is the second largest with 93 fields, 2131427525 to 2131427617, so it
   * accounts for about 13 percent of all 705 constants.
   */
  public static final int itemview_account_detail_buy = 2131427525;

  public static final int itemview_account_detail_buy_item = 2131427526;

  public static final int itemview_account_detail_cloudgame_tips = 2131427527;

  public static final int itemview_account_detail_guide = 2131427528;

  public static final int itemview_account_detail_header = 2131427529;

  public static final int itemview_account_detail_info = 2131427530;

  public static final int itemview_account_detail_info_item = 2131427531;

  public static final int itemview_account_detail_localphone_tips = 2131427532;

  public static final int itemview_account_detail_multi_app_tips = 2131427533;

  public static final int itemview_account_detail_pay_back_activity = 2131427534;

  public static final int itemview_account_detail_price = 2131427535;

  public static final int itemview_account_detail_price_renthour_item = 2131427536;

  public static final int itemview_account_detail_price_rentlong_item = 2131427537;

  public static final int itemview_account_detail_prop_view = 2131427538;

  public static final int itemview_account_detail_props_info_dan = 2131427539;

  public static final int itemview_account_detail_service = 2131427540;

  public static final int itemview_account_detail_service_ids_item = 2131427541;

  public static final int itemview_account_detail_universal_prop = 2131427542;

  public static final int itemview_account_filter_type1 = 2131427543;

  public static final int itemview_account_filter_type2 = 2131427544;

  public static final int itemview_account_labs = 2131427545;

  public static final int itemview_account_prop_count = 2131427546;

  public static final int itemview_account_search_result = 2131427547;

  public static final int itemview_card_selector_item = 2131427548;

  public static final int itemview_child_selector_card = 2131427549;

  /**
   * Position check inside itemview_: this field is at position 222, so its value is 2131427328 +
   * 222 = 2131427550.
   */
  public static final int itemview_collect_account_detail_info_item = 2131427550;

  public static final int itemview_collect_filter = 2131427551;

  public static final int itemview_complaint_photo = 2131427552;

  public static final int itemview_complaint_reason = 2131427553;

  public static final int itemview_complaint_reason_type = 2131427554;

  public static final int itemview_complaint_record = 2131427555;

  public static final int itemview_coupon_list = 2131427556;

  public static final int itemview_discount_price = 2131427557;

  public static final int itemview_filter_item = 2131427558;

  public static final int itemview_game_account = 2131427559;

  public static final int itemview_game_account_title = 2131427560;

  public static final int itemview_game_filter_plans = 2131427561;

  public static final int itemview_game_grid_list = 2131427562;

  public static final int itemview_game_hall_all_games = 2131427563;

  public static final int itemview_game_hall_initials = 2131427564;

  public static final int itemview_game_hotwards = 2131427565;

  public static final int itemview_gem_select_list = 2131427566;

  public static final int itemview_guess_you_like_account = 2131427567;

  public static final int itemview_hall_simple_item = 2131427568;

  public static final int itemview_home_game = 2131427569;

  public static final int itemview_home_horizontal_coupon = 2131427570;

  public static final int itemview_home_order_card = 2131427571;

  public static final int itemview_home_quick_link = 2131427572;

  public static final int itemview_hot_keywords = 2131427573;

  public static final int itemview_input_history_item = 2131427574;

  /**
   * Another check: itemview_invitation_record is at position 247, giving 2131427328 + 247 =
   * 2131427575, which matches its initializer.
   */
  public static final int itemview_invitation_record = 2131427575;

  public static final int itemview_my_order_item = 2131427576;

  public static final int itemview_nitice_user_icon = 2131427577;

  public static final int itemview_notify_msg = 2131427578;

  public static final int itemview_order_complaint_photo = 2131427579;

  public static final int itemview_probably_type2 = 2131427580;

  public static final int itemview_prop_common_detail_item = 2131427581;

  public static final int itemview_prop_detail_category = 2131427582;

  public static final int itemview_prop_detail_category_item = 2131427583;

  public static final int itemview_prop_detail_category_item_list = 2131427584;

  public static final int itemview_prop_skins = 2131427585;

  public static final int itemview_props_content = 2131427586;

  public static final int itemview_props_types = 2131427587;

  public static final int itemview_quick_link = 2131427588;

  public static final int itemview_recent_method = 2131427589;

  public static final int itemview_recent_method_pay_back = 2131427590;

  public static final int itemview_recharge_type = 2131427591;

  public static final int itemview_red_packet_tag = 2131427592;

  public static final int itemview_search_guess_like_keys = 2131427593;

  public static final int itemview_selected_skin = 2131427594;

  public static final int itemview_selector_card = 2131427595;

  public static final int itemview_share_icon = 2131427596;

  public static final int itemview_store_reviews = 2131427597;

  public static final int itemview_user_center_activity_item = 2131427598;

  public static final int itemview_user_center_game_ower = 2131427599;

  public static final int itemview_user_center_header = 2131427600;

  public static final int itemview_user_center_help = 2131427601;

  public static final int itemview_user_center_order = 2131427602;

  public static final int itemview_user_center_playing = 2131427603;

  public static final int itemview_user_center_playing_item = 2131427604;

  public static final int itemview_user_center_question = 2131427605;

  public static final int itemview_user_center_vip_block = 2131427606;

  public static final int itemview_user_collect_account = 2131427607;

  public static final int itemview_user_collect_empty_list = 2131427608;

  public static final int itemview_user_collect_selected = 2131427609;

  public static final int itemview_user_collect_selected_header = 2131427610;

  public static final int itemview_user_footpoint_date = 2131427611;

  public static final int itemview_user_footpoint_day = 2131427612;

  public static final int itemview_user_icon = 2131427613;

  public static final int itemview_user_punish = 2131427614;

  public static final int itemview_user_punish_balance = 2131427615;

  public static final int itemview_user_punish_order = 2131427616;

  public static final int itemview_user_punish_price = 2131427617;

  /**
   * jz_ holds six fields, 2131427618 to 2131427623, placed after itemview_ because j follows i.
   */
  public static final int jz_dialog_brightness = 2131427618;

  public static final int jz_dialog_progress = 2131427619;

  public static final int jz_dialog_volume = 2131427620;

  public static final int jz_layout_clarity = 2131427621;

  public static final int jz_layout_clarity_item = 2131427622;

  public static final int jz_layout_std = 2131427623;

  /**
   * layout_ holds 16 fields, 2131427624 to 2131427639; the layout_tab family comes before
   * layout_tab_bottom because a shorter name that prefixes a longer one sorts first.
   */
  public static final int layout_basepickerview = 2131427624;

  public static final int layout_bind_phone = 2131427625;

  public static final int layout_image_rotate_footer = 2131427626;

  public static final int layout_just_img = 2131427627;

  public static final int layout_loading = 2131427628;

  public static final int layout_select_arrow_button = 2131427629;

  public static final int layout_shadow_progress_view = 2131427630;

  public static final int layout_std_with_volume_button = 2131427631;

  public static final int layout_tab = 2131427632;

  public static final int layout_tab_bottom = 2131427633;

  public static final int layout_tab_left = 2131427634;

  public static final int layout_tab_right = 2131427635;

  public static final int layout_tab_segment = 2131427636;

  public static final int layout_tab_top = 2131427637;

  public static final int layout_third_login = 2131427638;

  public static final int layout_time_picker_custom = 2131427639;

  /**
   * lebian_ holds four fields, 2131427640 to 2131427643, and comes before the lib_ names because e
   * sorts before i.
   */
  public static final int lebian_dl_notification = 2131427640;

  public static final int lebian_vm_cata_choose_account_row = 2131427641;

  public static final int lebian_vm_cata_choose_account_type = 2131427642;

  public static final int lebian_vm_noti_layout_contentview = 2131427643;

  /**
   * lib_cloud_game_ holds ten fields, 2131427644 to 2131427653; each later lib_ family follows in
   * alphabetical order of the word after lib_.
   */
  public static final int lib_cloud_game_activity_cloud_game = 2131427644;

  public static final int lib_cloud_game_cloud_lib_view_loading = 2131427645;

  public static final int lib_cloud_game_dialog_common = 2131427646;

  public static final int lib_cloud_game_item_resolution_info = 2131427647;

  public static final int lib_cloud_game_view_cloud_game = 2131427648;

  public static final int lib_cloud_game_view_cloud_game_debug = 2131427649;

  public static final int lib_cloud_game_view_cloud_game_setting = 2131427650;

  public static final int lib_cloud_game_view_common_tips = 2131427651;

  public static final int lib_cloud_game_view_game_trusteeship = 2131427652;

  public static final int lib_cloud_game_view_renewal_tips = 2131427653;

  /**
   * lib_permission_dialog_permission_full_screen is the only lib_permission_ field and holds
   * 2131427654.
   */
  public static final int lib_permission_dialog_permission_full_screen = 2131427654;

  /**
   * lib_safety_check_ holds nine fields, 2131427655 to 2131427663;
   * lib_screenshot_dialog_backgroud_popup_tips follows alone at 2131427664.
   */
  public static final int lib_safety_check_activity_face_verify = 2131427655;

  public static final int lib_safety_check_activity_unlock_banned_pay = 2131427656;

  public static final int lib_safety_check_component_game = 2131427657;

  public static final int lib_safety_check_dialog_float_permission_tips = 2131427658;

  public static final int lib_safety_check_dialog_game_launcher_download = 2131427659;

  public static final int lib_safety_check_dialog_plugin_banned = 2131427660;

  public static final int lib_safety_check_dialog_plugin_unlock_banned = 2131427661;

  public static final int lib_safety_check_dialog_plugin_warning = 2131427662;

  public static final int lib_safety_check_download_component = 2131427663;

  public static final int lib_screenshot_dialog_backgroud_popup_tips = 2131427664;

  /**
   * material_ holds 14 fields, 2131427665 to 2131427678. material_clock_display and
   * material_clock_display_divider show the prefix-first rule again: 2131427666 then 2131427667.
   */
  public static final int material_chip_input_combo = 2131427665;

  public static final int material_clock_display = 2131427666;

  public static final int material_clock_display_divider = 2131427667;

  public static final int material_clock_period_toggle = 2131427668;

  public static final int material_clock_period_toggle_land = 2131427669;

  public static final int material_clockface_textview = 2131427670;

  public static final int material_clockface_view = 2131427671;

  public static final int material_radial_view_group = 2131427672;

  public static final int material_textinput_timepicker = 2131427673;

  public static final int material_time_chip = 2131427674;

  public static final int material_time_input = 2131427675;

  public static final int material_timepicker = 2131427676;

  public static final int material_timepicker_dialog = 2131427677;

  public static final int material_timepicker_textinput_display = 2131427678;

  /**
   * media_grid_content and media_grid_item take 2131427679 and 2131427680, and
   * module_base_view_pop_comfirm follows at 2131427681.
   */
  public static final int media_grid_content = 2131427679;

  public static final int media_grid_item = 2131427680;

  public static final int module_base_view_pop_comfirm = 2131427681;

  /**
   * module_zhw_ holds 32 fields, 2131427682 to 2131427713, the fifth largest group. Its names are
   * listed in strict character order, so its dialog_ entries, activity_ entries and float_ entries
   * form separate runs inside it.
   */
  public static final int module_zhw_activity_scheme = 2131427682;

  public static final int module_zhw_activity_screenshots = 2131427683;

  public static final int module_zhw_dialog_sand_box_center = 2131427684;

  public static final int module_zhw_dialog_sand_box_confirm_login = 2131427685;

  public static final int module_zhw_dialog_sand_box_renewal = 2131427686;

  public static final int module_zhw_dialog_sand_box_time_out = 2131427687;

  /**
   * module_zhw_diaolog_cloud_game_authorization, spelled as shown, comes after every
   * module_zhw_dialog_ name because at the fourth letter l (108) is lower than o (111). Its value
   * is 2131427688.
   */
  public static final int module_zhw_diaolog_cloud_game_authorization = 2131427688;

  public static final int module_zhw_float_await_owner_assist = 2131427689;

  public static final int module_zhw_float_await_owner_authorization = 2131427690;

  public static final int module_zhw_float_close_tips = 2131427691;

  public static final int module_zhw_float_common_dialog = 2131427692;

  public static final int module_zhw_float_face_tips = 2131427693;

  public static final int module_zhw_float_item_banner = 2131427694;

  public static final int module_zhw_float_item_image = 2131427695;

  public static final int module_zhw_float_item_user_boot_one = 2131427696;

  public static final int module_zhw_float_item_user_boot_three = 2131427697;

  public static final int module_zhw_float_item_user_boot_two = 2131427698;

  /**
   * Position check: module_zhw_float_loading is at position 371, so 2131427328 + 371 = 2131427699.
   */
  public static final int module_zhw_float_loading = 2131427699;

  public static final int module_zhw_float_login_game_description = 2131427700;

  public static final int module_zhw_float_login_guide = 2131427701;

  public static final int module_zhw_float_operation_panel = 2131427702;

  public static final int module_zhw_float_owner_assist_time_out = 2131427703;

  public static final int module_zhw_float_owner_scan_failure = 2131427704;

  public static final int module_zhw_float_restart_to_capture = 2131427705;

  public static final int module_zhw_float_scan_qr_code_failure = 2131427706;

  public static final int module_zhw_float_verify_status = 2131427707;

  public static final int module_zhw_float_verify_status_mini = 2131427708;

  public static final int module_zhw_layout_toast_alawys = 2131427709;

  public static final int module_zhw_layout_toast_green_notice = 2131427710;

  public static final int module_zhw_layout_toast_red_notice = 2131427711;

  public static final int module_zhw_layout_toast_suucess = 2131427712;

  public static final int module_zhw_view_bottom_action = 2131427713;

  /**
   * mtrl_ holds 29 fields, 2131427714 to 2131427742, following module_zhw_ because o sorts before
   * t.
   */
  public static final int mtrl_alert_dialog = 2131427714;

  public static final int mtrl_alert_dialog_actions = 2131427715;

  public static final int mtrl_alert_dialog_title = 2131427716;

  public static final int mtrl_alert_select_dialog_item = 2131427717;

  public static final int mtrl_alert_select_dialog_multichoice = 2131427718;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131427719;

  public static final int mtrl_calendar_day = 2131427720;

  public static final int mtrl_calendar_day_of_week = 2131427721;

  public static final int mtrl_calendar_days_of_week = 2131427722;

  public static final int mtrl_calendar_horizontal = 2131427723;

  public static final int mtrl_calendar_month = 2131427724;

  public static final int mtrl_calendar_month_labeled = 2131427725;

  public static final int mtrl_calendar_month_navigation = 2131427726;

  public static final int mtrl_calendar_months = 2131427727;

  public static final int mtrl_calendar_vertical = 2131427728;

  public static final int mtrl_calendar_year = 2131427729;

  public static final int mtrl_layout_snackbar = 2131427730;

  public static final int mtrl_layout_snackbar_include = 2131427731;

  public static final int mtrl_navigation_rail_item = 2131427732;

  public static final int mtrl_picker_actions = 2131427733;

  public static final int mtrl_picker_dialog = 2131427734;

  public static final int mtrl_picker_fullscreen = 2131427735;

  public static final int mtrl_picker_header_dialog = 2131427736;

  public static final int mtrl_picker_header_fullscreen = 2131427737;

  public static final int mtrl_picker_header_selection_text = 2131427738;

  public static final int mtrl_picker_header_title_text = 2131427739;

  public static final int mtrl_picker_header_toggle = 2131427740;

  public static final int mtrl_picker_text_input_date = 2131427741;

  public static final int mtrl_picker_text_input_date_range = 2131427742;

  /**
   * mult_ holds seven fields, 2131427743 to 2131427749; mult_network_ names come first because n
   * sorts before s.
   */
  public static final int mult_network_state_error = 2131427743;

  public static final int mult_network_state_error_retry = 2131427744;

  public static final int mult_state_empty = 2131427745;

  public static final int mult_state_empty_retry = 2131427746;

  public static final int mult_state_error = 2131427747;

  public static final int mult_state_error_retry = 2131427748;

  public static final int mult_state_loading = 2131427749;

  /**
   * new_loading holds 2131427750, and the 15 notification_ fields that follow hold 2131427751 to
   * 2131427765.
   */
  public static final int new_loading = 2131427750;

  public static final int notification_action = 2131427751;

  public static final int notification_action_tombstone = 2131427752;

  public static final int notification_media_action = 2131427753;

  public static final int notification_media_cancel_action = 2131427754;

  public static final int notification_template_big_media = 2131427755;

  public static final int notification_template_big_media_custom = 2131427756;

  public static final int notification_template_big_media_narrow = 2131427757;

  public static final int notification_template_big_media_narrow_custom = 2131427758;

  public static final int notification_template_custom_big = 2131427759;

  public static final int notification_template_icon_group = 2131427760;

  public static final int notification_template_lines_media = 2131427761;

  public static final int notification_template_media = 2131427762;

  public static final int notification_template_media_custom = 2131427763;

  public static final int notification_template_part_chronometer = 2131427764;

  public static final int notification_template_part_time = 2131427765;

  /**
   * Ten short groups and single names run from here to system_loading_overlay, holding 2131427766
   * to 2131427779. pop_ names precede popup_common_filter because the underscore after pop is
   * lower than u.
   */
  public static final int photo_capture_item = 2131427766;

  public static final int pickerview_options = 2131427767;

  public static final int pickerview_time = 2131427768;

  public static final int pop_home_account_sort = 2131427769;

  public static final int pop_window_dislike_account = 2131427770;

  public static final int popup_common_filter = 2131427771;

  public static final int select_dialog_item_material = 2131427772;

  public static final int select_dialog_multichoice_material = 2131427773;

  public static final int select_dialog_singlechoice_material = 2131427774;

  public static final int splash_screen_view = 2131427775;

  public static final int srl_classics_footer = 2131427776;

  public static final int srl_classics_header = 2131427777;

  public static final int support_simple_spinner_dropdown_item = 2131427778;

  public static final int system_loading_overlay = 2131427779;

  /**
   * test_ holds ten fields, 2131427780 to 2131427789, and test_toolbar precedes its longer
   * test_toolbar_ variants by the prefix-first rule.
   */
  public static final int test_action_chip = 2131427780;

  public static final int test_chip_zero_corner_radius = 2131427781;

  public static final int test_design_checkbox = 2131427782;

  public static final int test_design_radiobutton = 2131427783;

  public static final int test_navigation_bar_item_layout = 2131427784;

  public static final int test_reflow_chipgroup = 2131427785;

  public static final int test_toolbar = 2131427786;

  public static final int test_toolbar_custom_background = 2131427787;

  public static final int test_toolbar_elevation = 2131427788;

  public static final int test_toolbar_surface = 2131427789;

  /**
   * text_view_ holds five fields, 2131427790 to 2131427794, and utils_toast_view follows alone at
   * 2131427795.
   */
  public static final int text_view_with_line_height_from_appearance = 2131427790;

  public static final int text_view_with_line_height_from_layout = 2131427791;

  public static final int text_view_with_line_height_from_style = 2131427792;

  public static final int text_view_with_theme_line_height = 2131427793;

  public static final int text_view_without_line_height = 2131427794;

  public static final int utils_toast_view = 2131427795;

  /**
   * The view_ group is the third largest with 48 fields, 2131427796 to 2131427843.
   */
  public static final int view_account_base_info = 2131427796;

  public static final int view_account_detail_item_simple = 2131427797;

  public static final int view_account_detail_navi = 2131427798;

  public static final int view_account_info_v2 = 2131427799;

  public static final int view_account_login_guide = 2131427800;

  public static final int view_account_status = 2131427801;

  public static final int view_avatar_layout = 2131427802;

  public static final int view_big_picture = 2131427803;

  public static final int view_bottom_navigation = 2131427804;

  public static final int view_collect_bottom_filter_tool_bar = 2131427805;

  public static final int view_correct_logo_layout = 2131427806;

  public static final int view_default_loading_widget = 2131427807;

  public static final int view_delete_game_pop = 2131427808;

  public static final int view_discount_header = 2131427809;

  public static final int view_empty = 2131427810;

  public static final int view_face_count_down_timer = 2131427811;

  public static final int view_failure_logo_layout = 2131427812;

  public static final int view_filter_collect = 2131427813;

  public static final int view_float_window = 2131427814;

  public static final int view_game_filter_plan = 2131427815;

  public static final int view_game_props_filter = 2131427816;

  public static final int view_guess_you_like_account = 2131427817;

  public static final int view_header_bar = 2131427818;

  public static final int view_header_prop_count = 2131427819;

  public static final int view_home_card_price = 2131427820;

  public static final int view_home_market_activity = 2131427821;

  public static final int view_home_quick_link = 2131427822;

  public static final int view_invite_coupon_cover = 2131427823;

  public static final int view_invite_coupon_progress = 2131427824;

  public static final int view_launch_game_info = 2131427825;

  /**
   * These three names show digit and underscore order: view_loading (2131427826) first as the
   * shortest, then view_loading2 (2131427827) because 2 has code 50, then view_loading_widget
   * (2131427828) because the underscore has code 95.
   */
  public static final int view_loading = 2131427826;

  public static final int view_loading2 = 2131427827;

  public static final int view_loading_widget = 2131427828;

  public static final int view_main_title_layout = 2131427829;

  public static final int view_menu_list = 2131427830;

  public static final int view_net_error = 2131427831;

  public static final int view_order_face_status = 2131427832;

  public static final int view_order_status_card = 2131427833;

  public static final int view_price_rmb_gem = 2131427834;

  public static final int view_select_drap_down = 2131427835;

  public static final int view_selector_card = 2131427836;

  /**
   * view_swicth_button, spelled as shown, holds 2131427837 and sits before view_user_ names
   * because s sorts before u.
   */
  public static final int view_swicth_button = 2131427837;

  public static final int view_user_behavior_info = 2131427838;

  public static final int view_user_switch_item = 2131427839;

  public static final int view_user_text_item = 2131427840;

  public static final int view_video_reward = 2131427841;

  public static final int view_vip_block_info = 2131427842;

  public static final int view_web_net_error = 2131427843;

  /**
   * widget_pns_ holds three fields, 2131427844 to 2131427846, and with_img_view_pop_comfirm
   * follows at 2131427847 because d sorts before t.
   */
  public static final int widget_pns_action_bar = 2131427844;

  public static final int widget_pns_optional_viewgroup = 2131427845;

  public static final int widget_pns_protocol = 2131427846;

  public static final int with_img_view_pop_comfirm = 2131427847;

  /**
   * The ysf_ group is the largest block, 185 fields from 2131427848 to 2131428032, a little over a
   * quarter of the class, and runs to the last field.
   */
  public static final int ysf_action_bar_right_custom_img_layout = 2131427848;

  public static final int ysf_action_bar_right_picker_preview = 2131427849;

  public static final int ysf_action_bar_right_text_menu = 2131427850;

  public static final int ysf_actions_item_layout = 2131427851;

  public static final int ysf_activity_card_popup = 2131427852;

  public static final int ysf_activity_file_download = 2131427853;

  public static final int ysf_activity_leave_message = 2131427854;

  public static final int ysf_activity_leave_message_detail = 2131427855;

  public static final int ysf_activity_leave_msg_custom_field_menu = 2131427856;

  public static final int ysf_activity_lfile_picker = 2131427857;

  public static final int ysf_activity_matisse = 2131427858;

  public static final int ysf_activity_media_preview = 2131427859;

  public static final int ysf_activity_url_image_preview_activity = 2131427860;

  public static final int ysf_activity_watch_picture = 2131427861;

  public static final int ysf_activity_work_sheet_attach_list = 2131427862;

  public static final int ysf_activity_work_sheet_detail = 2131427863;

  public static final int ysf_activity_work_sheet_image_preview = 2131427864;

  public static final int ysf_activity_worksheet_list = 2131427865;

  public static final int ysf_album_list_item = 2131427866;

  public static final int ysf_bot_product_and_order_detail = 2131427867;

  public static final int ysf_capture_video_activity = 2131427868;

  public static final int ysf_dialog_base = 2131427869;

  public static final int ysf_dialog_bot_product_detail = 2131427870;

  public static final int ysf_dialog_category = 2131427871;

  public static final int ysf_dialog_category_item = 2131427872;

  public static final int ysf_dialog_content_double_btn = 2131427873;

  public static final int ysf_dialog_content_item_list_item = 2131427874;

  /**
   * Position check inside ysf_: this field is at position 547, so 2131427328 + 547 = 2131427875.
   */
  public static final int ysf_dialog_evaluation = 2131427875;

  public static final int ysf_dialog_evaluation_again = 2131427876;

  public static final int ysf_dialog_evaluation_bubble_remark = 2131427877;

  public static final int ysf_dialog_input_evaluation = 2131427878;

  public static final int ysf_dialog_inquiry_form = 2131427879;

  public static final int ysf_dialog_message_more = 2131427880;

  public static final int ysf_dialog_product_and_order_list = 2131427881;

  public static final int ysf_dialog_query_product = 2131427882;

  public static final int ysf_dialog_query_product_list_item_view = 2131427883;

  public static final int ysf_dialog_query_product_list_view = 2131427884;

  public static final int ysf_dialog_query_product_tab = 2131427885;

  public static final int ysf_dialog_work_sheet = 2131427886;

  public static final int ysf_dialog_work_sheet_custom_field = 2131427887;

  public static final int ysf_emoji_item = 2131427888;

  public static final int ysf_emoji_layout = 2131427889;

  public static final int ysf_evaluation_tag_item = 2131427890;

  public static final int ysf_file_emptyview = 2131427891;

  public static final int ysf_file_list_item = 2131427892;

  public static final int ysf_fragment_media_selection = 2131427893;

  public static final int ysf_fragment_preview_item = 2131427894;

  public static final int ysf_fragment_translate = 2131427895;

  public static final int ysf_holder_bubble_list = 2131427896;

  public static final int ysf_holder_product_item = 2131427897;

  public static final int ysf_include_divider = 2131427898;

  public static final int ysf_include_video_progress_layout = 2131427899;

  public static final int ysf_item_bot_product_list = 2131427900;

  public static final int ysf_item_bot_product_list_view = 2131427901;

  public static final int ysf_item_bubble_node = 2131427902;

  public static final int ysf_item_inquiry_form_dialog = 2131427903;

  public static final int ysf_item_loading_unloading_confirm = 2131427904;

  public static final int ysf_item_recommend_change = 2131427905;

  public static final int ysf_item_recommend_product = 2131427906;

  public static final int ysf_item_tag = 2131427907;

  public static final int ysf_item_user_work_sheet = 2131427908;

  public static final int ysf_item_vh_leave_msg_local = 2131427909;

  public static final int ysf_item_work_sheet_annex = 2131427910;

  public static final int ysf_item_work_sheet_custom_field = 2131427911;

  public static final int ysf_item_work_sheet_dialog = 2131427912;

  public static final int ysf_item_work_sheet_record = 2131427913;

  public static final int ysf_layout_msl_default_empty = 2131427914;

  public static final int ysf_layout_msl_default_error = 2131427915;

  public static final int ysf_layout_msl_default_loading = 2131427916;

  public static final int ysf_layout_msl_default_no_network = 2131427917;

  public static final int ysf_leave_msg_success_layout = 2131427918;

  public static final int ysf_listview_refresh = 2131427919;

  public static final int ysf_media_grid_content = 2131427920;

  public static final int ysf_media_grid_item = 2131427921;

  public static final int ysf_message_action_custom_layout = 2131427922;

  public static final int ysf_message_activity = 2131427923;

  public static final int ysf_message_activity_actions_layout = 2131427924;

  /**
   * Another check: position 597 gives 2131427328 + 597 = 2131427925.
   */
  public static final int ysf_message_activity_bottom_layout = 2131427925;

  public static final int ysf_message_activity_text_layout = 2131427926;

  public static final int ysf_message_fragment = 2131427927;

  public static final int ysf_message_item = 2131427928;

  public static final int ysf_message_item_action_list = 2131427929;

  public static final int ysf_message_item_activity = 2131427930;

  public static final int ysf_message_item_audio = 2131427931;

  public static final int ysf_message_item_bot_button = 2131427932;

  public static final int ysf_message_item_bot_footer = 2131427933;

  public static final int ysf_message_item_bot_image = 2131427934;

  public static final int ysf_message_item_bot_list = 2131427935;

  public static final int ysf_message_item_bot_text = 2131427936;

  public static final int ysf_message_item_card_detail = 2131427937;

  public static final int ysf_message_item_card_image = 2131427938;

  public static final int ysf_message_item_card_layout = 2131427939;

  public static final int ysf_message_item_card_text = 2131427940;

  public static final int ysf_message_item_clickable_item = 2131427941;

  public static final int ysf_message_item_clickable_list = 2131427942;

  public static final int ysf_message_item_evaluation = 2131427943;

  public static final int ysf_message_item_file = 2131427944;

  public static final int ysf_message_item_form_notify = 2131427945;

  public static final int ysf_message_item_form_notify_item_image = 2131427946;

  public static final int ysf_message_item_form_notify_item_input = 2131427947;

  public static final int ysf_message_item_form_notify_item_title = 2131427948;

  public static final int ysf_message_item_form_request = 2131427949;

  public static final int ysf_message_item_form_request_item_image = 2131427950;

  public static final int ysf_message_item_form_request_item_text = 2131427951;

  public static final int ysf_message_item_goods = 2131427952;

  public static final int ysf_message_item_goods_inner = 2131427953;

  public static final int ysf_message_item_logistic = 2131427954;

  public static final int ysf_message_item_logistic_item = 2131427955;

  public static final int ysf_message_item_mix = 2131427956;

  public static final int ysf_message_item_mix_reply = 2131427957;

  public static final int ysf_message_item_notification = 2131427958;

  public static final int ysf_message_item_order_detail = 2131427959;

  public static final int ysf_message_item_order_status = 2131427960;

  public static final int ysf_message_item_picture = 2131427961;

  public static final int ysf_message_item_product = 2131427962;

  public static final int ysf_message_item_refund = 2131427963;

  public static final int ysf_message_item_robot_answer_clickable_item = 2131427964;

  public static final int ysf_message_item_robot_evaluation = 2131427965;

  public static final int ysf_message_item_separator = 2131427966;

  public static final int ysf_message_item_text = 2131427967;

  public static final int ysf_message_item_thumb_progress_bar_text = 2131427968;

  public static final int ysf_message_item_unknown = 2131427969;

  public static final int ysf_message_item_video = 2131427970;

  public static final int ysf_message_item_withdrawal_notify = 2131427971;

  public static final int ysf_message_quick_entry_item = 2131427972;

  public static final int ysf_message_quick_entry_layout = 2131427973;

  public static final int ysf_message_tv_mix_reply = 2131427974;

  /**
   * Position 647 gives 2131427328 + 647 = 2131427975, matching
   * ysf_message_vertical_quick_entry_item.
   */
  public static final int ysf_message_vertical_quick_entry_item = 2131427975;

  public static final int ysf_msg_holder_event_base = 2131427976;

  public static final int ysf_msg_item_radio_btn = 2131427977;

  public static final int ysf_msg_view_holder_recommend_product = 2131427978;

  public static final int ysf_new_message_tip_layout = 2131427979;

  public static final int ysf_photo_capture_item = 2131427980;

  public static final int ysf_pick_image_activity = 2131427981;

  public static final int ysf_picker_album_activity = 2131427982;

  public static final int ysf_picker_image_folder_activity = 2131427983;

  public static final int ysf_picker_image_preview_activity = 2131427984;

  public static final int ysf_picker_images_fragment = 2131427985;

  public static final int ysf_picker_photo_grid_item = 2131427986;

  public static final int ysf_picker_photofolder_item = 2131427987;

  public static final int ysf_popup_menu_full_layout = 2131427988;

  public static final int ysf_popup_menu_list_type_item = 2131427989;

  public static final int ysf_popup_save_video = 2131427990;

  public static final int ysf_popup_video_msg_item = 2131427991;

  public static final int ysf_popup_window_bot_list = 2131427992;

  public static final int ysf_popup_window_bot_list_header = 2131427993;

  public static final int ysf_popup_window_card_detail = 2131427994;

  public static final int ysf_popup_window_card_detail_group = 2131427995;

  public static final int ysf_popup_window_card_detail_item = 2131427996;

  public static final int ysf_popup_window_form = 2131427997;

  public static final int ysf_preview_image_from_camera_activity = 2131427998;

  public static final int ysf_preview_image_layout_multi_touch = 2131427999;

  /**
   * Position 672 gives 2131427328 + 672 = 2131428000, the step where the value moves from
   * 2131427999 to 2131428000; the one-step rule holds across it like everywhere else.
   */
  public static final int ysf_product_tags_item = 2131428000;

  public static final int ysf_progress_dialog = 2131428001;

  public static final int ysf_ptr_footer = 2131428002;

  public static final int ysf_ptr_header = 2131428003;

  public static final int ysf_robot_category_questions_layout = 2131428004;

  public static final int ysf_robot_evaluation_tag_item = 2131428005;

  public static final int ysf_screen_lock_layout = 2131428006;

  public static final int ysf_service_action_menu_item = 2131428007;

  public static final int ysf_service_action_menu_item_folded = 2131428008;

  public static final int ysf_sticker_picker_view = 2131428009;

  public static final int ysf_time_dialog_selector = 2131428010;

  public static final int ysf_title_bar = 2131428011;

  public static final int ysf_title_bar_center = 2131428012;

  public static final int ysf_url_image_preview_item = 2131428013;

  public static final int ysf_url_unsupport_item = 2131428014;

  public static final int ysf_video_sign_protocol = 2131428015;

  public static final int ysf_view_holder_bubble_node = 2131428016;

  public static final int ysf_view_holder_card = 2131428017;

  public static final int ysf_view_holder_faq_list = 2131428018;

  public static final int ysf_view_holder_leave_msg_field_menu = 2131428019;

  public static final int ysf_view_holder_leave_msg_info = 2131428020;

  public static final int ysf_view_holder_order_list_goods = 2131428021;

  public static final int ysf_view_holder_order_list_order_header = 2131428022;

  public static final int ysf_view_holder_work_sheet_attach_list = 2131428023;

  public static final int ysf_view_pager_tab = 2131428024;

  public static final int ysf_view_video_start_icon = 2131428025;

  public static final int ysf_viewholder_leave_msg_local = 2131428026;

  public static final int ysf_viewholder_worksheet_submit_success = 2131428027;

  public static final int ysf_watch_media_download_progress_layout = 2131428028;

  public static final int ysf_watch_pic_and_video_item = 2131428029;

  public static final int ysf_watch_picture_activity = 2131428030;

  public static final int ysf_watch_video_activity = 2131428031;

  /**
   * Last field: position 704 gives 2131427328 + 704 = 2131428032. That is 16,055,615 below the int
   * maximum of 2147483647, so every value here is positive and fits in a signed int without
   * overflow.
   */
  public static final int ysf_work_sheet_customize_field = 2131428032;
}
