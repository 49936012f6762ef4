// Stand-in for the Alipay face verification SDK (com.alipay.face.api), not served by any registry.
// No face check runs here, so verify answers "not verified" (code 2006) unless a test has set the
// next response with setNextResponse.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    private static ZIMResponse nextResponse;

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        try {
            return new JSONObject().put("deviceType", "android").put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE).put("zimVer", "stand-in").toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public static void setNextResponse(ZIMResponse response) {
        nextResponse = response;
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = nextResponse != null ? nextResponse : new ZIMResponse(2006, "Z7001", "未完成人脸验证");
        nextResponse = null;
        callback.response(response);
    }
}
