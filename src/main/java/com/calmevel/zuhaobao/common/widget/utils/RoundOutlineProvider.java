/*
 * Gives a view a rounded-rectangle outline that covers its own width and height, using a fixed
 * corner radius in pixels.
 */
package com.calmevel.zuhaobao.common.widget.utils;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider extends ViewOutlineProvider {

    public float cornerRadius;
    public RoundOutlineProvider(float radius) {
        cornerRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        // The outline uses view-local coordinates, from 0,0 to the view's current width and
        // height.
        Rect sr = new Rect(0, 0, view.getWidth(), view.getHeight());
        outline.setRoundRect(sr, cornerRadius);
    }
}
