// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.json), not served by any registry.
package com.qiyukf.nimlib.json;

import org.json.JSONArray;

public final class JsonArrayHelper {
    public static JSONArray getJsonArray(JSONArray array, int index) {
        return array == null ? null : array.optJSONArray(index);
    }
}
