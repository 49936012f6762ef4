package com.calmevel.zhwmodule;

/**
 * The module's build settings (the Android build generates this class; Maven does not).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.calmevel.zhwmodule";
}
