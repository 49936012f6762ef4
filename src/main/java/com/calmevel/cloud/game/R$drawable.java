package com.calmevel.cloud.game;

/**
 * Drawable resource IDs. As static final int constants they are inlined into referencing Java
 * classes, so a changed value only takes effect after those classes are rebuilt. The float button
 * image has a plain name plus bottom, left, right and top variants.
 */
public final class R$drawable {
  public static final int bg_cancel_btn_14 = 2131230833;

  public static final int bg_complete_btn_14 = 2131230838;

  public static final int bg_game_countdown = 2131230860;

  public static final int bg_game_exit_tips = 2131230861;

  public static final int bg_game_renewal_tips = 2131230862;

  public static final int bg_game_setting_dialog = 2131230863;

  public static final int bg_game_setting_time = 2131230864;

  public static final int bg_game_setting_top = 2131230865;

  public static final int cloud_game_app_icon = 2131230912;

  public static final int cloud_game_float_button_image = 2131230913;

  public static final int cloud_game_float_button_image_bottom = 2131230914;

  public static final int cloud_game_float_button_image_left = 2131230915;

  public static final int cloud_game_float_button_image_right = 2131230916;

  public static final int cloud_game_float_button_image_top = 2131230917;

  public static final int cloud_game_launch_loading_gif = 2131230918;

  public static final int ic_cloud_game_cancel_btn = 2131231059;

  public static final int ic_cloud_game_close = 2131231060;

  public static final int ic_cloud_game_common_tips_bg = 2131231061;

  public static final int ic_cloud_game_confirm_btn = 2131231062;

  public static final int ic_cloud_game_setting_time = 2131231063;

  public static final int ic_cloud_game_trusteeship_bg = 2131231064;

  public static final int ic_exit_game = 2131231077;

  public static final int ic_kintoun = 2131231114;

  public static final int ic_launch = 2131231115;

  public static final int ic_resolution_no_select = 2131231143;

  public static final int ic_resolution_select = 2131231144;

  public static final int ic_trusteeship_confirm_btn = 2131231171;
}
