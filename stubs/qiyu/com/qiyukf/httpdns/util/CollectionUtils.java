// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.util), not served by any registry.
package com.qiyukf.httpdns.util;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
