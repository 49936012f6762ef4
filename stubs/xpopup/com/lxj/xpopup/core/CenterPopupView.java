// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a popup whose content sits at
// Gravity.CENTER of the window layer (see BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        return Gravity.CENTER;
    }
}
