/*
 * Holds one drawable resource ID as a compile-time int constant.
 */
package com.calmevel.proxyvpn;

public final class R$drawable {
  public static final int ic_vpn = 2131231185;
}
