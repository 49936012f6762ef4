/*
 * Holds launch values as six plain strings plus a server name, an integer proxy flag and a nested
 * UserCourseBean, all read and written through getters and setters that do no validation. Any
 * object field stays null until its setter is called. @Keep tells the Android shrinker not to
 * remove or rename this class.
 */
package com.calmevel.zhwmodule.bean;

import androidx.annotation.Keep;

import com.calmevel.scan.code.bean.ScanLaunchParamsBean.UserCourseBean;

@Keep
public class SmobaLaunchBean {
    /**
     * Starts at 1 unless setCheckProxy changes it, while every object field starts at null.
     */
    int checkProxy = 1;
    String openid;
    String atoken;
    String ptoken;
    String currentUin;
    String packageName;
    String appSign;
    String serverName;
    UserCourseBean userCourseGetVo;

    public String getAppSign() {
        return appSign;
    }

    public String getAtoken() {
        return atoken;
    }

    public int getCheckProxy() {
        return checkProxy;
    }

    public String getCurrentUin() {
        return currentUin;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPtoken() {
        return ptoken;
    }

    public String getServerName() {
        return serverName;
    }

    public UserCourseBean getUserCourseGetVo() {
        return userCourseGetVo;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setAtoken(String atoken) {
        this.atoken = atoken;
    }

    public void setCheckProxy(int checkProxy) {
        this.checkProxy = checkProxy;
    }

    public void setCurrentUin(String currentUin) {
        this.currentUin = currentUin;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPtoken(String ptoken) {
        this.ptoken = ptoken;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserCourseGetVo(UserCourseBean userCourseGetVo) {
        this.userCourseGetVo = userCourseGetVo;
    }

    @Override
    public String toString() {
        // Prints only atoken, ptoken, openid, currentUin, packageName and appSign, in that order.
        // checkProxy, serverName and userCourseGetVo never appear in the output.
        return "SmobaLaunchBean{" +
                "atoken='" + atoken + '\'' +
                ", ptoken='" + ptoken + '\'' +
                ", openid='" + openid + '\'' +
                ", currentUin='" + currentUin + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appSign='" + appSign + '\'' +
                '}';
    }
}
