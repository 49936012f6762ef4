package com.calmevel.common.safety;

/**
 * View ID constants. desc, tips, okBtn and cancelBtn have the same values as in
 * com.calmevel.cloud.game.R$id, e.g. tips = 2131297863.
 */
public final class R$id {
  public static final int appIcon = 2131296387;

  public static final int appName = 2131296388;

  public static final int backBtn = 2131296426;

  public static final int balance = 2131296430;

  public static final int cancelBtn = 2131296488;

  public static final int cardIdInput = 2131296491;

  public static final int desc = 2131296649;

  public static final int faceVerifyCount = 2131296760;

  public static final int image = 2131296879;

  public static final int imageView = 2131296882;

  public static final int inputView = 2131297027;

  public static final int nameInput = 2131297368;

  public static final int needPay = 2131297377;

  public static final int okBtn = 2131297396;

  public static final int statusBarView = 2131297771;

  public static final int text = 2131297813;

  public static final int tips = 2131297863;

  public static final int title = 2131297870;
}
