package com.calmevel.cloud.game;

/**
 * String resource IDs. The text lives in resources, not here.
 */
public final class R$string {
  public static final int face_tips = 2131820829;

  public static final int query_order_status_error = 2131821452;

  public static final int renewal_tips = 2131821459;

  public static final int time_out_tips = 2131821517;
}
