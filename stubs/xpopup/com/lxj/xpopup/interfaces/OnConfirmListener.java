// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): confirm button of asConfirm.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
