// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): the popup animations the app names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromTop,
    NoAnimation
}
