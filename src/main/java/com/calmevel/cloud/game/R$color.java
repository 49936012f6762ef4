package com.calmevel.cloud.game;

/**
 * Color resource IDs held as compile-time constants, so Java code using them keeps a copied value.
 * Names shared with the safety package have equal values, e.g. black = 2131099693 and white =
 * 2131100533.
 */
public final class R$color {
  public static final int black = 2131099693;

  public static final int black_30 = 2131099698;

  public static final int black_40 = 2131099700;

  public static final int color_001A3B = 2131100041;

  public static final int color_001A3B_10 = 2131100042;

  public static final int color_001A3B_70 = 2131100043;

  public static final int color_001A3B_80 = 2131100044;

  public static final int color_27417C = 2131100047;

  public static final int color_3B5D83 = 2131100053;

  public static final int color_422323 = 2131100055;

  public static final int color_497BB3 = 2131100057;

  public static final int color_497BB3_80 = 2131100058;

  public static final int color_646464 = 2131100061;

  public static final int color_9DC0FF = 2131100064;

  public static final int color_C0C0C0 = 2131100066;

  public static final int color_C0D6FF = 2131100067;

  public static final int color_F5F5F5 = 2131100072;

  public static final int color_FF5000 = 2131100074;

  public static final int color_FF8A00 = 2131100075;

  public static final int white = 2131100533;

  public static final int white_40 = 2131100539;

  public static final int white_80 = 2131100544;
}
