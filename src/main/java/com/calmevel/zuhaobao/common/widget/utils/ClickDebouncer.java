package com.calmevel.zuhaobao.common.widget.utils;

public class ClickDebouncer {
    private static final long MIN_CLICK_DELAY_TIME = 800;
    public static long lastClickTime = 0;

    /**
     * Only calls that return false update lastClickTime, so rapid taps do not extend the 800 ms
     * window.
     */
    public static boolean isFastClick() {
        boolean flag;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = false;
            lastClickTime = currentTime;
        } else {
            flag = true;
        }
        return flag;
    }
}
