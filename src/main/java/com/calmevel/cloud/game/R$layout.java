package com.calmevel.cloud.game;

/**
 * Layout resource IDs for this module's activity, dialog and views. The values are compile-time
 * constants copied into callers.
 */
public final class R$layout {
  public static final int activity_cloud_game = 2131492915;

  public static final int dialog_common = 2131493004;

  public static final int item_resolution_info = 2131493149;

  public static final int view_back_button = 2131493436;

  public static final int view_cloud_game = 2131493439;

  public static final int view_cloud_game_debug = 2131493440;

  public static final int view_cloud_game_loading = 2131493441;

  public static final int view_cloud_game_setting = 2131493442;

  public static final int view_common_tips = 2131493444;

  public static final int view_game_trusteeship = 2131493457;

  public static final int view_renewal_tips = 2131493489;
}
