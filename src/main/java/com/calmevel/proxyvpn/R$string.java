/*
 * Holds five string resource IDs as static final int constants, which the compiler inlines into
 * the code that uses them.
 */
package com.calmevel.proxyvpn;

public final class R$string {
  public static final int dvpn_channel = 2131820756;

  public static final int dvpn_connected = 2131820757;

  public static final int dvpn_name = 2131820758;

  public static final int dvpn_starting = 2131820759;

  public static final int dvpn_stop = 2131820760;
}
