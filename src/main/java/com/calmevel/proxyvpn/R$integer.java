/*
 * Holds a single integer resource ID as a compile-time constant.
 */
package com.calmevel.proxyvpn;

public final class R$integer {
  public static final int dvpn_foreground_service_type = 2131361802;
}
