/*
 * Holds a single plurals name mapped to the int constant 2131689476.
 */
package com.calmevel.common;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689476;
}
