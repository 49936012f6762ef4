/*
 * Holds the single plurals resource ID, for text chosen by quantity.
 */
package com.calmevel.zhwmodule;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689476;
}
