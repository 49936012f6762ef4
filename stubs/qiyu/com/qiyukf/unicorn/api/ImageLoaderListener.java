// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api), not served by any registry.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
