package com.calmevel.cloud.game;

/**
 * View ID constants. Several names also appear in the safety package with the same value, e.g.
 * cancelBtn = 2131296488, okBtn = 2131297396 and title = 2131297870, so either class's constant
 * finds the same view.
 */
public final class R$id {
  public static final int cancelBtn = 2131296488;

  public static final int closeBtn = 2131296550;

  public static final int cloudGameCustomView = 2131296561;

  public static final int commonTipsView = 2131296575;

  public static final int completeBtn = 2131296576;

  public static final int confirmBtn = 2131296577;

  public static final int delay = 2131296643;

  public static final int deleteBtn = 2131296645;

  public static final int desc = 2131296649;

  public static final int exitGame = 2131296726;

  public static final int exitGameBtn = 2131296727;

  public static final int exitGameIcon = 2131296728;

  public static final int exitGameText = 2131296729;

  public static final int fullTips = 2131296820;

  public static final int gamePanelView = 2131296824;

  public static final int imageQuality = 2131296881;

  public static final int launchGame = 2131297095;

  public static final int loading = 2131297266;

  public static final int loadingView = 2131297269;

  public static final int name = 2131297367;

  public static final int okBtn = 2131297396;

  public static final int queryAllData = 2131297500;

  public static final int renewalTipsView = 2131297526;

  public static final int rootView = 2131297576;

  public static final int timerView = 2131297862;

  public static final int tips = 2131297863;

  public static final int title = 2131297870;

  public static final int updateBtn = 2131298245;

  public static final int videoView = 2131298278;
}
