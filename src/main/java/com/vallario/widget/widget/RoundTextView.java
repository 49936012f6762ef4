package com.vallario.widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallario.widget.layout.RoundHelper;
import com.vallario.widget.layout.RoundLayout;

/**
 * Text view with rounded corners, its own background colour and a border (RoundHelper). It can be
 * disabled: it is then dimmed and ignores the clicks given to setOnEnableClickEvent.
 */
public class RoundTextView extends AppCompatTextView implements RoundLayout {

    private final RoundHelper helper = new RoundHelper(false);
    private boolean disable = false;

    public RoundTextView(@NonNull Context context) {
        this(context, null);
    }

    public RoundTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        helper.init(context, attrs, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        helper.onDrawBefore(canvas);
        super.onDraw(canvas);
        helper.onDrawAfter(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        helper.onDispatchDrawBefore(canvas);
        super.dispatchDraw(canvas);
        helper.onDispatchDrawAfter(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChange(w, h);
    }

    public boolean getDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
        setAlpha(disable ? 0.5f : 1f);
    }

    public void setOnEnableClickEvent(View.OnClickListener listener) {
        setOnClickListener(v -> {
            if (!disable) listener.onClick(v);
        });
    }

    public float getRadius() {
        return helper.getRadius();
    }

    public float getBorderWidth() {
        return helper.getBorderWidth();
    }

    public int getBorderColor() {
        return helper.getBorderColor();
    }

    public int getViewBackgroundColorRes() {
        return helper.getBackgroundColorRes();
    }

    @Override
    public void setBorder(float strokeWidth, int color) {
        helper.setBorder(strokeWidth, color);
    }

    @Override
    public void setBorderColor(int color) {
        helper.setBorderColor(color);
    }

    @Override
    public void setBorderWidth(float width) {
        helper.setBorderWidth(width);
    }

    @Override
    public void setIsCircle(boolean isCircle) {
        helper.setIsCircle(isCircle);
    }

    @Override
    public void setRadius(float radius) {
        helper.setRadius(radius);
    }

    @Override
    public void setRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        helper.setRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
    }

    @Override
    public void setViewBackgroundColor(int color) {
        helper.setViewBackgroundColor(color);
    }

    @Override
    public void setViewBackgroundColorRes(int color) {
        helper.setViewBackgroundColorRes(color);
    }
}
