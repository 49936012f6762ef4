package com.vallario.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.vallario.widget.layout.RoundHelper;
import com.vallario.widget.layout.RoundLayout;

/**
 * The app's button: rounded, with its own background colour and border (RoundHelper). It shows
 * its state: dimmed while disabled (when it also ignores the clicks given to
 * setOnEnableClickEvent) and lighter while pressed.
 */
public class AppButton extends AppCompatButton implements RoundLayout {

    private final RoundHelper helper = new RoundHelper(false);
    private boolean disable = false;

    public AppButton(@NonNull Context context) {
        this(context, null);
    }

    public AppButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // No default button style: the helper draws the shape, and the text stays as written.
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);
        setAllCaps(false);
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
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(disable ? 0.5f : isPressed() ? 0.8f : 1f);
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
