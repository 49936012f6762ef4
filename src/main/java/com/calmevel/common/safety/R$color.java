package com.calmevel.common.safety;

/**
 * Color resource IDs held as compile-time constants. Names shared with
 * com.calmevel.cloud.game.R$color carry equal values, e.g. color_001A3B = 2131100041 and white_80 =
 * 2131100544.
 */
public final class R$color {
  public static final int black = 2131099693;

  public static final int black_10 = 2131099694;

  public static final int black_3 = 2131099697;

  public static final int black_30 = 2131099698;

  public static final int black_40 = 2131099700;

  public static final int black_50 = 2131099701;

  public static final int black_60 = 2131099703;

  public static final int black_80 = 2131099707;

  public static final int color_001A3B = 2131100041;

  public static final int color_333333 = 2131100049;

  public static final int color_422323 = 2131100055;

  public static final int color_497BB3 = 2131100057;

  public static final int color_4C4C4C = 2131100059;

  public static final int color_F5F5F5 = 2131100072;

  public static final int color_FF8A00 = 2131100075;

  public static final int primaryColor = 2131100370;

  public static final int primaryTextColor = 2131100371;

  public static final int white = 2131100533;

  public static final int white_20 = 2131100537;

  public static final int white_80 = 2131100544;

  public static final int white_90 = 2131100545;
}
