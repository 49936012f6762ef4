// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a popup whose content sits at
// Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL of the window layer (see BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
