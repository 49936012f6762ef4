/*
 * Holds one boolean and twelve strings of page URLs, URL prefixes and script snippets, and carries
 * them across Android component boundaries as a Parcelable. The no-argument constructor plus
 * setters fill an instance; writeToParcel flattens it, and CREATOR rebuilds it through the Parcel
 * constructor. writeToParcel and the Parcel constructor must visit the fields in exactly the same
 * order, because a Parcel has no field names, only a sequence of values. Unset string fields stay
 * null, and they survive the round trip as null.
 */
package com.calmevel.zuhaobao.common.cbean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class QQLoginConfigBean implements Parcelable {
    /**
     * 是否使用官方登录
     */
    private boolean useOfficial;

    /**
     * 王者荣耀登录页
     */
    private String wzryLoginUrl;

    /**
     * 用户账号填充js
     */
    private String jsUser;

    /**
     * 用户密码填充js
     */
    private String jsPass;

    private String jsWzyd;

    /**
     * 清理登录页cookie
     */
    private String jsDelCookie;

    /**
     * 王者登录成功前缀
     */
    private String wzrySuccPre;

    /**
     * 王者营地登录成功前缀
     */
    private String wzydSuccPre;

    /**
     * 提取cookie的地址
     */
    private String cookieUrl;

    /**
     * 王者营地登录地址
     */
    private String wzydLoginUrl;

    /**
     * 实名认证页
     */
    private String certInitUrl;

    /**
     * 实名成功跳转前缀
     */
    private String certInitSuccUrl;

    /**
     * 认证结果页
     */
    private String certResultUrl;

    public String getCertInitSuccUrl() {
        return certInitSuccUrl;
    }

    public String getCertInitUrl() {
        return certInitUrl;
    }

    public String getCertResultUrl() {
        return certResultUrl;
    }

    public String getCookieUrl() {
        return cookieUrl;
    }

    public String getJsDelCookie() {
        return jsDelCookie;
    }

    public String getJsPass() {
        return jsPass;
    }

    public String getJsUser() {
        return jsUser;
    }

    public String getJsWzyd() {
        return jsWzyd;
    }

    public String getWzryLoginUrl() {
        return wzryLoginUrl;
    }

    public String getWzrySuccPre() {
        return wzrySuccPre;
    }

    public String getWzydLoginUrl() {
        return wzydLoginUrl;
    }

    public String getWzydSuccPre() {
        return wzydSuccPre;
    }

    public boolean isUseOfficial() {
        return useOfficial;
    }

    public void setCertInitSuccUrl(String certInitSuccUrl) {
        this.certInitSuccUrl = certInitSuccUrl;
    }

    public void setCertInitUrl(String certInitUrl) {
        this.certInitUrl = certInitUrl;
    }

    public void setCertResultUrl(String certResultUrl) {
        this.certResultUrl = certResultUrl;
    }

    public void setCookieUrl(String cookieUrl) {
        this.cookieUrl = cookieUrl;
    }

    public void setJsDelCookie(String jsDelCookie) {
        this.jsDelCookie = jsDelCookie;
    }

    public void setJsPass(String jsPass) {
        this.jsPass = jsPass;
    }

    public void setJsUser(String jsUser) {
        this.jsUser = jsUser;
    }

    public void setJsWzyd(String jsWzyd) {
        this.jsWzyd = jsWzyd;
    }

    public void setUseOfficial(boolean useOfficial) {
        this.useOfficial = useOfficial;
    }

    public void setWzryLoginUrl(String wzryLoginUrl) {
        this.wzryLoginUrl = wzryLoginUrl;
    }

    public void setWzrySuccPre(String wzrySuccPre) {
        this.wzrySuccPre = wzrySuccPre;
    }

    public void setWzydLoginUrl(String wzydLoginUrl) {
        this.wzydLoginUrl = wzydLoginUrl;
    }

    public void setWzydSuccPre(String wzydSuccPre) {
        this.wzydSuccPre = wzydSuccPre;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as one byte: 1 for true, 0 for false. Parcel.writeBoolean exists only from API
        // 29.
        dest.writeByte(this.useOfficial ? (byte) 1 : (byte) 0);
        // From here on the write order is the wire format. A field added, removed or moved here
        // must change in the same place in the Parcel constructor, or every later value is read
        // into the wrong field.
        dest.writeString(this.wzryLoginUrl);
        dest.writeString(this.jsUser);
        dest.writeString(this.jsPass);
        dest.writeString(this.jsWzyd);
        dest.writeString(this.jsDelCookie);
        dest.writeString(this.wzrySuccPre);
        dest.writeString(this.wzydSuccPre);
        dest.writeString(this.cookieUrl);
        dest.writeString(this.wzydLoginUrl);
        dest.writeString(this.certInitUrl);
        dest.writeString(this.certInitSuccUrl);
        dest.writeString(this.certResultUrl);
    }

    /**
     * Leaves every string null and useOfficial false until setters run.
     */
    public QQLoginConfigBean() {
    }

    public QQLoginConfigBean(Parcel in) {
        // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel writes.
        this.useOfficial = in.readByte() != 0;
        this.wzryLoginUrl = in.readString();
        this.jsUser = in.readString();
        this.jsPass = in.readString();
        this.jsWzyd = in.readString();
        this.jsDelCookie = in.readString();
        this.wzrySuccPre = in.readString();
        this.wzydSuccPre = in.readString();
        this.cookieUrl = in.readString();
        this.wzydLoginUrl = in.readString();
        this.certInitUrl = in.readString();
        this.certInitSuccUrl = in.readString();
        this.certResultUrl = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when it unparcels the class, so it must
     * stay public, static and named this way.
     */
    public static final Parcelable.Creator<QQLoginConfigBean> CREATOR = new Parcelable.Creator<QQLoginConfigBean>() {
        @Override
        public QQLoginConfigBean createFromParcel(Parcel source) {
            return new QQLoginConfigBean(source);
        }

        @Override
        public QQLoginConfigBean[] newArray(int size) {
            // Gives an array of nulls of the requested size, as typed-array unparceling needs.
            return new QQLoginConfigBean[size];
        }
    };
}
