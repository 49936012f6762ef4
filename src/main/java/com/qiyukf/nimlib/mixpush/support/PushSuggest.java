/*
 * Builds the set of push type codes 5 through 11 for which the native check a(context, type)
 * returns true, and logs that set. The two static maps are caches keyed by push type code.
 */
package com.qiyukf.nimlib.mixpush.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qiyukf.nimlib.log.SdkLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 第三方推送前置判断条件
 */

public final class PushSuggest {

    public static final Map<Integer, Boolean> supportCache = new HashMap<>();
    public static final Map<Integer, Boolean> suggestCache = new HashMap<>();

    @NonNull
    public static Set<Integer> filterSuggestPush(Context context) {
        // Each code is tested on its own, so the result is an empty set, never null, when none
        // pass. A HashSet keeps no order, so the ascending test order is not kept in the result.
        HashSet<Integer> set = new HashSet<>();
        if (a(context, 5)) {
            set.add(5);
        }
        if (a(context, 6)) {
            set.add(6);
        }
        if (a(context, 7)) {
            set.add(7);
        }
        if (a(context, 8)) {
            set.add(8);
        }
        if (a(context, 9)) {
            set.add(9);
        }
        if (a(context, 10)) {
            set.add(10);
        }
        if (a(context, 11)) {
            set.add(11);
        }
        SdkLogger.log("MixPushSuggest filterSuggestPush = ".concat(String.valueOf(set)));
        return set;
    }

    public static native boolean a(Context context, int pushType);

}
