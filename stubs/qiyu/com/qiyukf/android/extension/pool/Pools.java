// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.pool), not served by any registry.
package com.qiyukf.android.extension.pool;

import com.qiyukf.android.extension.function.Creator;

public final class Pools {
    /** Keeps released objects for reuse and makes new ones with its creator when none is left. */
    public static class FactoryPool<T> {
        private final Creator creator;

        public FactoryPool(Creator creator) {
            this.creator = creator;
        }
    }
}
