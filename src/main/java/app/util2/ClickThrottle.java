/*
 * Flags a click that comes within 800 ms of the previous call; all callers share one timestamp.
 */
package app.util2;

public class ClickThrottle {
    public static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = (currentTime - lastClickTime) < 800;
        // Updated even for fast clicks, so steady tapping keeps returning true.
        lastClickTime = currentTime;
        return isFastClick;
    }
}
