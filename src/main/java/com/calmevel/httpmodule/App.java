/*
 * Keeps the Application context and user-agent string passed to init in static fields, so other
 * code can read them once init has run.
 */
package com.calmevel.httpmodule;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.calmevel.basemodule.ModuleInitializer;

@Keep
public class App implements ModuleInitializer {
    public static Context sContext;

    public static String sUserAgent;

    @Override
    public void init(Application context, String userAgent) {
        App.sContext = context;
        App.sUserAgent = userAgent;
    }
}
