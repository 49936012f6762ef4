// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api.event), not served by any registry.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T entry, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T entry);
}
