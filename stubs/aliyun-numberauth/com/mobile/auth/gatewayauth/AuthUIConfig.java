// Stand-in for the Aliyun number auth SDK (com.mobile.auth.gatewayauth), not served by any registry:
// the look of the authorization page, which the stand-in never shows, so the builder keeps nothing.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    public static class Builder {
        public Builder setLightColor(boolean v) { return this; }
        public Builder setNavColor(int v) { return this; }
        public Builder setNavText(String v) { return this; }
        public Builder setNavReturnImgPath(String v) { return this; }
        public Builder setNavReturnImgHeight(int v) { return this; }
        public Builder setNavReturnImgWidth(int v) { return this; }
        public Builder setLogoImgPath(String v) { return this; }
        public Builder setLogoWidth(int v) { return this; }
        public Builder setLogoHeight(int v) { return this; }
        public Builder setLogoOffsetY(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setNumberSize(int v) { return this; }
        public Builder setSloganTextSize(int v) { return this; }
        public Builder setSloganTextColor(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnText(String v) { return this; }
        public Builder setLogBtnBackgroundPath(String v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setSwitchAccHidden(boolean v) { return this; }
        public Builder setPrivacyBefore(String v) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyThree(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setProtocolLayoutGravity(int v) { return this; }
        public Builder setProtocolGravity(int v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setPrivacyOffsetY(int v) { return this; }
        public Builder setCheckBoxWidth(int v) { return this; }
        public Builder setCheckBoxHeight(int v) { return this; }
        public Builder setUncheckedImgPath(String v) { return this; }
        public Builder setCheckedImgPath(String v) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
