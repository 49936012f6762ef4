// Stand-in for NetEase YiDun HTProtect (com.netease.htprotect.result), not served by any registry:
// a token answer.
package com.netease.htprotect.result;

public class AntiCheatResult {
    public static final int OK = 200;
    public static final int NOT_INIT = 202;
    public int code;
    public String token;

    public AntiCheatResult(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
