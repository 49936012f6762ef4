package com.calmevel.common.safety;

/**
 * Attribute IDs. Each value appears again, in this order, in R$styleable.SafetyCheckHeaderView.
 */
public final class R$attr {
  public static final int backBtnIsVisible = 2130968654;

  public static final int backImgRes = 2130968655;

  public static final int headerRightType = 2130969086;

  public static final int headerTitle = 2130969087;

  public static final int headerTitleFontColor = 2130969088;

  public static final int isShowStatusBarView = 2130969200;

  public static final int rightImgRes = 2130969615;

  public static final int rightText = 2130969617;
}
