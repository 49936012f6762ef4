package com.calmevel.basemodule;

/**
 * Plain holder for a login result. Fields are written only through their setters, with no checks,
 * so a field never set reads as null for strings and 0 for numbers.
 */
public class LoginBean {

    private String deviceId;
    private int gender;
    private int genderChoose;
    private String icon;
    private int in;
    private String nickName;
    private String token;
    private String userId;
    private int weChatLoginType;
    private long lastLoginTime;//登陆时间
    private int newUser;
    private int showConfirm;

    public String getDeviceId() {
        return deviceId;
    }

    public int getGender() {
        return gender;
    }

    public int getGenderChoose() {
        return genderChoose;
    }

    public String getIcon() {
        return icon;
    }

    public int getIn() {
        return in;
    }
    
    /**
     * Returns the stored value unchanged. This class applies no unit or time zone, so callers must
     * agree on what setLastLoginTime was given.
     */
    public long getLastLoginTime(){
        return lastLoginTime;
    }

    public int getNewUser() {
        return newUser;
    }

    public String getNickName() {
        return nickName;
    }

    public int getShowConfirm() {
        return showConfirm;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getWeChatLoginType() {
        return weChatLoginType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGenderChoose(int genderChoose) {
        this.genderChoose = genderChoose;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Stores the value as given. No range is enforced for in, gender or the other int fields.
     */
    public void setIn(int in) {
        this.in = in;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShowConfirm(int showConfirm) {
        this.showConfirm = showConfirm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeChatLoginType(int weChatLoginType) {
        this.weChatLoginType = weChatLoginType;
    }

    /**
     * A saved login carries a token; without one there is no session.
     */
    public boolean isLogin() {
        return token != null && !token.isEmpty();
    }

    /**
     * Logged in but without a bound phone (in != 2, see UserDao.isBindPhone).
     */
    public boolean isVisitor() {
        return isLogin() && in != 2;
    }

    public boolean isNoIdentity() {
        return !isLogin();
    }

    @Override
    public String toString() {
        return "LoginBean{" +
                "deviceId='" + deviceId + '\'' +
                ", gender=" + gender +
                ", genderChoose=" + genderChoose +
                ", icon='" + icon + '\'' +
                ", in=" + in +
                ", nickName='" + nickName + '\'' +
                ", token='" + token + '\'' +
                ", userId=" + userId +
                '}';
    }
}
