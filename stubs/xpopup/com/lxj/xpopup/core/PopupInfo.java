// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): the settings a Builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isViewMode = false;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow = false;
    public boolean isDarkTheme = false;
    public boolean isLightStatusBar = false;
    public boolean moveUpToKeyboard = true;
    public boolean autoOpenSoftInput = false;
    public boolean isRequestFocus = true;
    public int navigationBarColor = 0;
    public int shadowBgColor = XPopup.getShadowBgColor();
    public int offsetX = 0;
    public int offsetY = 0;
    public PopupAnimation popupAnimation = null;
    public XPopupCallback xPopupCallback = null;
}
