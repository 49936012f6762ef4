/*
 * Builds the JSON string kept in extraConfig from an optional upload settings object and the
 * client's extended parameters. parseConfig writes captureConfig and blobConfig from an Upload
 * entry, adds wlclientcfg, and always sets canContinueDetectAction to false. Failures inside the
 * try are recorded and leave whatever keys were already added.
 */
package com.veldavan.toyger.base.algorithm;

import com.veldavan.face.config.ClientConfigManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.config.Upload;
import com.veldavan.face.log.RecordService;

import java.util.Map;

public class ToygerCommonConfig {
    public int logLevel = 0;  // 日志等级
    public int productCode = 0;  // 产品序号

    public long useXNN = 0;
    public String extraConfig = "{}";  // 额外配置
    public void parseConfig(Map<String, Object> extra) {
        JSONObject configJO = new JSONObject();

        try {
            if (extra != null && extra.containsKey("upload")) {
                Object o = extra.get("upload");
                // A value under "upload" that is not an Upload instance is ignored, and no capture
                // or blob keys are written.
                if (o instanceof Upload) {
                    if (((Upload) o).captureConfig != null) {
                        configJO.put("captureConfig", ((Upload) o).captureConfig);
                    }
                    // Serializes the whole Upload and then drops captureConfig, so blobConfig
                    // carries every other field and the capture settings appear only under their
                    // own key.
                    JSONObject blobConfigJO = (JSONObject) JSON.toJSON(o);
                    blobConfigJO.remove("captureConfig");
                    configJO.put("blobConfig", blobConfigJO);
                }
            }
            // Shares the try with the upload handling, so an exception there skips wlclientcfg as
            // well.
            ClientConfigManager configManager = ClientConfigManager.getInstance();
            configJO.put("wlclientcfg", configManager.getClientConfig().clientExtParams);
        } catch (Throwable t) {
            RecordService.getInstance().recordException(t);
        }

        // Set outside the try, so this key and the extraConfig update happen even when earlier
        // steps throw.
        configJO.put("canContinueDetectAction", false);
        extraConfig = configJO.toJSONString();
    }
}
