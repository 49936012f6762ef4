// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.function), not served by any registry.
package com.qiyukf.android.extension.function;

public interface Creator {
    Object create();
}
