/*
 * Holds the ID of the only raw resource here, named beep.
 */
package com.calmevel.zhwmodule;

public final class R$raw {
    public static final int beep = 2131755008;
}
