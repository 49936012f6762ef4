package com.calmevel.zuhaobao.common.widget.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports app-level front/back transitions by counting started activities.
 */
public class ForegroundMonitor {
    public volatile static ForegroundMonitor instance = null;

    public static ForegroundMonitor getInstance() {
        if (instance == null) {
            synchronized (ForegroundMonitor.class) {
                if (instance == null) {
                    instance = new ForegroundMonitor();
                }
            }
        }
        return instance;
    }

    public ForegroundListener listener;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Started minus stopped activities. 0→1 means front and 1→0 means back. Switching
        // activities goes 1→2→1 because the new one starts before the old one stops.
        public int startCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            startCount++;
            if (startCount == 1) {
                // There is no null check, so registerCallbacks must have supplied a listener
                // before any activity starts.
                listener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startCount--;
            if (startCount == 0) {
                listener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * only call once in Application
     */
    public void register(Application app, ForegroundListener listener) {
        // The listener is set before registering so the first callback finds it. Registering twice
        // would count every start and stop twice.
        this.listener = listener;
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public interface ForegroundListener {
        void onFront();

        void onBack();
    }
}
