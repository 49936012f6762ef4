package com.calmevel.common.safety;

/**
 * Each index points into SafetyCheckHeaderView. For example, index 0 holds 2130968654, which is
 * R$attr.backBtnIsVisible, and index 7 holds rightText.
 */
public final class R$styleable {
  public static final int SafetyCheckHeaderView_backBtnIsVisible = 0;

  public static final int SafetyCheckHeaderView_backImgRes = 1;

  public static final int SafetyCheckHeaderView_headerRightType = 2;

  public static final int SafetyCheckHeaderView_headerTitle = 3;

  public static final int SafetyCheckHeaderView_headerTitleFontColor = 4;

  public static final int SafetyCheckHeaderView_isShowStatusBarView = 5;

  public static final int SafetyCheckHeaderView_rightImgRes = 6;

  public static final int SafetyCheckHeaderView_rightText = 7;

  /**
   * The entries are in ascending order and pair with indices 0 to 7. Reordering them without
   * renumbering those indices breaks the pairing.
   */
  public static final int[] SafetyCheckHeaderView = new int[] {
    2130968654,
    2130968655,
    2130969086,
    2130969087,
    2130969088,
    2130969200,
    2130969615,
    2130969617
  };
}
