/*
 * Keeps weak references to a context and to the current top activity, so this object holds neither
 * alive. Reading context returns the top activity if it is still alive, and the stored context
 * otherwise.
 */
package com.vallario.expand.base

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

object AppContextHelper {
    private var mContext = WeakReference<Context?>(null)
    private var topActivityRef = WeakReference<Activity?>(null)

    var context: Context?
        get() {
            if (topActivity != null) {
                return topActivity
            }
            return mContext.get()
        }
        set(value) {
            // A null assignment is ignored, so a stored reference can be replaced but never
            // cleared.
            value?.let {
                mContext = WeakReference(it)
            }
        }

    var topActivity: Activity?
        get() {
            return topActivityRef.get()
        }
        set(value) {
            value?.let {
                topActivityRef = WeakReference(it)
            }
        }
}
