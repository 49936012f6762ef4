// Stand-in for the Alipay face verification SDK (com.alipay.face.api), not served by any registry.
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
