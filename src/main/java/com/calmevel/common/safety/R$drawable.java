package com.calmevel.common.safety;

/**
 * Drawable resource IDs, held as compile-time int constants.
 */
public final class R$drawable {
  public static final int avatar_placeholder = 2131230821;

  public static final int ic_face_verify = 2131231079;

  public static final int ic_face_verify_pass = 2131231080;

  public static final int ic_header_back = 2131231104;
}
