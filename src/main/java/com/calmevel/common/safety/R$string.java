package com.calmevel.common.safety;

/**
 * String resource IDs, running consecutively from 2131821143 to 2131821148.
 */
public final class R$string {
  public static final int plugin_banned = 2131821143;

  public static final int plugin_top_image_1 = 2131821144;

  public static final int plugin_top_image_2 = 2131821145;

  public static final int plugin_unlock_banned = 2131821146;

  public static final int plugin_warning_1 = 2131821147;

  public static final int plugin_warning_2 = 2131821148;
}
