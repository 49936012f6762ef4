/*
 * Holds a server reply's string status code, payload, description, token and timestamp, and maps
 * them onto the base response contract. getBody returns data and getMessage returns desc. getCode
 * and getCodeStr turn the code string into a number or a "-1" fallback. isSucceed treats only the
 * exact text "0" as success.
 */
package com.calmevel.common.network;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.vallario.network.data.BaseResponseBean;

@Keep
public class ResponseBean<T> extends BaseResponseBean<T> {
    public String code;
    public T data;
    public String desc;
    public String token;
    public long timestamp;

    public String getToken() {
        return token;
    }

    @Nullable
    @Override
    public T getBody() {
        return data;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "ResponseBean{" + "code=" + code + ", desc='" + desc + '\'' + ", desc='" + token + '\'' + ", data=" + data + '}';
    }

    @Override
    public int getCode() {
        // A null or empty code gives -1. A non-numeric code such as "OK" makes Integer.parseInt
        // throw NumberFormatException rather than fall back.
        return TextUtils.isEmpty(code) ? -1 : Integer.parseInt(code);
    }

    @Override
    public boolean isSucceed() {
        // The comparison is textual and null-safe. A missing code counts as failure, and so does
        // "00", even though getCode would parse it to 0.
        return TextUtils.equals("0", code);
    }

    @Nullable
    @Override
    public String getMessage() {
        return desc;
    }

    public String getCodeStr() {
        // This is the string form of getCode's fallback: a null or empty code yields "-1", and any
        // other value is returned unparsed.
        return TextUtils.isEmpty(code) ? "-1" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
