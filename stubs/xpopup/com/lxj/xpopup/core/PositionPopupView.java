// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a popup whose content sits at
// the Builder's offsetX / offsetY from the window's top left (see BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    public BasePopupView show() {
        super.show();
        View content = getPopupImplView();
        if (content != null && popupInfo != null) {
            content.setTranslationX(popupInfo.offsetX);
            content.setTranslationY(popupInfo.offsetY);
        }
        return this;
    }
}
