// Stand-in for NetEase YiDun HTProtect (com.netease.htprotect), not served by any registry: the
// init result callback.
package com.netease.htprotect;

public interface HTPCallback {
    void onReceive(int code, String msg);
}
