/*
 * Wraps a Context so that every getResources() call first passes the base Resources to
 * AutoSizeCompat.cancelAdapt, cancelling AutoSize's adaptation wherever the wrapper is used.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 包装 {@link Context}，其 {@link Resources} 取消 AutoSize 的适配
 */
public class AutoSizeContexts {
    public static Context wrapContext(Context base) {
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                Resources resources = super.getResources();
                AutoSizeCompat.cancelAdapt(resources);
                return resources;
            }
        };
    }
}
