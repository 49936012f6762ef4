// Stand-in for NetEase YiDun HTProtect (com.netease.htprotect), not served by any registry. The
// device is not inspected here: getToken hands out a token for the business id once init has run,
// and the app's server, which checks the token, decides whether the environment passes.
package com.netease.htprotect;

import android.content.Context;

import com.netease.htprotect.result.AntiCheatResult;

import java.util.UUID;

public final class HTProtect {
    private static String initBusinessId;
    private static String roleId;

    public static void init(Context context, String businessId, HTPCallback callback, HTProtectConfig config) {
        initBusinessId = businessId;
        if (callback != null) callback.onReceive(200, "init success");
    }

    public static AntiCheatResult getToken(int timeout, String businessId) {
        if (initBusinessId == null || !initBusinessId.equals(businessId)) {
            return new AntiCheatResult(AntiCheatResult.NOT_INIT, "");
        }
        return new AntiCheatResult(AntiCheatResult.OK, businessId + ":" + UUID.randomUUID());
    }

    public static int setRoleInfo(String businessId, String roleId, String roleName, String roleAccount,
                                  String roleServer, int serverId, String gameJson) {
        HTProtect.roleId = roleId;
        return 0;
    }

    public static void logOut() {
        roleId = null;
    }
}
