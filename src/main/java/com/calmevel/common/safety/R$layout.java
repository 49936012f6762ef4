package com.calmevel.common.safety;

/**
 * Layout resource IDs for the face verify, unlock pay and plugin dialog layouts.
 */
public final class R$layout {
  public static final int activity_face_verify = 2131492924;

  public static final int activity_unlock_banned_pay = 2131492950;

  public static final int dialog_float_permission_tips = 2131493009;

  public static final int dialog_plugin_banned = 2131493028;

  public static final int dialog_plugin_unlock_banned = 2131493029;

  public static final int dialog_plugin_warning = 2131493030;
}
