// Stand-in for ShadowLayout (com.lihang, not served by any registry): lays out its child like a
// FrameLayout over a rounded background with an optional stroke, and a plain elevation shadow.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth = 0;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setColor(Color.TRANSPARENT);
        setBackground(background);
        setElevation(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setLayoutBackground(int color) {
        background.setColor(color);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeWidth(float width) {
        strokeWidth = Math.round(width);
        background.setStroke(strokeWidth, strokeColor);
    }

    public void setCornerRadius(int radius) {
        background.setCornerRadius(radius);
    }
}
