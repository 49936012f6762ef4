// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): told when the viewer moves to another image.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.impl.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
