/*
 * Gives two menu names fixed int constants with consecutive values, 2131558400 and 2131558401.
 */
package com.calmevel.common;

public final class R$menu {
  public static final int example_menu = 2131558400;
  
  public static final int example_menu2 = 2131558401;
}
