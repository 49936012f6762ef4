// Stand-in for pager2Banner (com.to.aboomy.pager2banner, not served by any registry): a row of dots,
// the selected one in its own colour and width.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int pagerCount;
    private int selected;
    private int indicatorColor = Color.GRAY;
    private int indicatorSelectorColor = Color.WHITE;
    private float indicatorRadius;
    private float indicatorSpacing;
    private float indicatorRatio = 1f;
    private float indicatorSelectedRatio = 1f;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        indicatorRadius = 3.5f * density;
        indicatorSpacing = 10f * density;
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        indicatorSelectorColor = color;
        invalidate();
        return this;
    }

    public int getIndicatorSelectorColor() {
        return indicatorSelectorColor;
    }

    /** Gap between dots, in dp. */
    public IndicatorView setIndicatorSpacing(float dp) {
        indicatorSpacing = dp * density;
        requestLayout();
        return this;
    }

    public float getIndicatorSpacing() {
        return indicatorSpacing / density;
    }

    /** Dot radius, in dp. */
    public IndicatorView setIndicatorRadius(float dp) {
        indicatorRadius = dp * density;
        requestLayout();
        return this;
    }

    /** Width of a dot as a multiple of its height. */
    public IndicatorView setIndicatorRatio(float ratio) {
        indicatorRatio = ratio;
        requestLayout();
        return this;
    }

    /** Width of the selected dot as a multiple of its height. */
    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        indicatorSelectedRatio = ratio;
        requestLayout();
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        this.pagerCount = pagerCount;
        selected = 0;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * density);
        return params;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (pagerCount == 0) return;
        selected = position % pagerCount;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float dotWidth(boolean isSelected) {
        return 2 * indicatorRadius * (isSelected ? indicatorSelectedRatio : indicatorRatio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pagerCount == 0 ? 0 : dotWidth(true) + (pagerCount - 1) * (dotWidth(false) + indicatorSpacing);
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(2 * indicatorRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < pagerCount; i++) {
            float w = dotWidth(i == selected);
            paint.setColor(i == selected ? indicatorSelectorColor : indicatorColor);
            rect.set(left, 0, left + w, 2 * indicatorRadius);
            canvas.drawRoundRect(rect, indicatorRadius, indicatorRadius, paint);
            left += w + indicatorSpacing;
        }
    }
}
