/*
 * Checks whether the app's process is in the foreground. If it is not, bringAppToFront asks the
 * system to move one of the app's tasks to the front.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtil {
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> taskList = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo rti : taskList) {
            // Matches by process name, so only the process named in the application info counts.
            if (rti.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && rti.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    public static void bringAppToFront(Context context) {
        if (isAppInForeground(context)) {
            return;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the first of up to 100 running tasks whose top activity belongs to this package.
        // moveTaskToFront needs the REORDER_TASKS permission.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo rti : taskList) {
            if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(rti.id, 0);
                break;
            }
        }
    }
}
