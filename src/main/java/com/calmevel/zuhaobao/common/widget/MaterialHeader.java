/*
 * A pull-down refresh header that shows a Material progress spinner inside a circle view and can
 * draw a filled curved wave behind it. Styled attributes decide whether the wave shows, its colour
 * and its shadow. onMoving uses the drag offset to set the arrow trim, scale and rotation and the
 * circle's position and opacity. onReleased starts the spinner, and onFinish stops it and shrinks
 * the circle. refreshState and finished keep onMoving from reshaping the spinner during Refreshing
 * or after finishing. The circle is laid out above the top edge and brought into view only by
 * translationY.
 */
package com.calmevel.zuhaobao.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.calmevel.zuhaobao.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.header.material.CircleImageView;
import com.scwang.smart.refresh.header.material.MaterialProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    //<editor-fold desc="Field">
    public RefreshState refreshState;
    public MaterialProgressDrawable progressDrawable;

    public ImageView circleView;
    public Path wavePath;
    public Paint wavePaint;

    public boolean showWave = false;
    public boolean autoMove = true;
    /**
     * True from onFinish until the next PullDownToRefresh. While it is set and the spinner is
     * stopped, non-drag movement leaves the circle alone.
     */
    public boolean finished;
    public int circleSize;
    /**
     * Drag distance beyond the header height, which deepens the wave; offset is the drag clamped
     * to the header height.
     */
    public int overflow;
    public int offset;
    //</editor-fold>

    //<editor-fold desc="构造方法">
    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.MatchLayout;
        setMinimumHeight(SmartUtil.dp2px(100.0F));

        progressDrawable = new MaterialProgressDrawable(this);
        // Every colour in the scheme is the same green, so the spinner shows one colour.
        progressDrawable.setColorSchemeColors(0xFF00C03C, 0xFF00C03C,0xFF00C03C,0xFF00C03C,0xFF00C03C)  ;

        circleView = new CircleImageView(context, 0xFFFAFAFA);
        circleView.setImageDrawable(progressDrawable);
        // Starts invisible; onMoving raises its alpha as the drag grows.
        circleView.setAlpha(0f);

        addView(circleView);

        float density = getResources().getDisplayMetrics().density;
        // 40 dp in pixels, e.g. 120 px at density 3. Used as the circle's exact size and in
        // onMoving's translation and alpha maths.
        circleSize = (int) (40 * density);
        wavePath = new Path();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);

        showWave = ta.getBoolean(R.styleable.MaterialHeader_mhShowBezierWave, showWave);
        autoMove = ta.getBoolean(R.styleable.MaterialHeader_mhScrollableWhenRefreshing, autoMove);

        wavePaint.setColor(ta.getColor(R.styleable.MaterialHeader_mhPrimaryColor, 0xFF11BBFF));

        // A shadow is set only when a radius attribute exists; the software layer lets the path's
        // shadow be drawn.
        if (ta.hasValue(R.styleable.MaterialHeader_mhShadowRadius)) {
            float radius = ta.getDimensionPixelOffset(R.styleable.MaterialHeader_mhShadowRadius, 0);
            int color = ta.getColor(R.styleable.MaterialHeader_mhShadowColor, 0xFF000000);
            wavePaint.setShadowLayer(radius, 0, 0, color);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
        // Must come after the last attribute read.
        ta.recycle();
    }
    //</editor-fold>

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (showWave) {
            // Closed shape from the top-left corner: down to offset, a quadratic curve to the
            // right edge with its control point overflow*1.9 below offset at mid-width, then up to
            // the top. Width 1000, offset 200 and overflow 50 put the control point at (500, 295).
            // It is drawn before the children so the circle stays on top.
            wavePath.reset();
            wavePath.lineTo(0, offset);
            wavePath.quadTo(getMeasuredWidth() / 2f, offset + overflow * 1.9f, getMeasuredWidth(), offset);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, wavePaint);
        }
        super.dispatchDraw(canvas);
    }

    //<editor-fold desc="RefreshHeader">
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {

        final ImageView view = circleView;
        progressDrawable.stop();
        // Shrinks the circle away. onStateChanged() restores scale 1 on the next PullDownToRefresh.
        view.animate().scaleX(0).scaleY(0);
        finished = true;
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        if (!showWave) {
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        if (isInEditMode()) {
            // Preview only: height 200 sets offset and overflow to 100, so the editor shows a
            // centred circle and a curved wave.
            offset = overflow = height / 2;
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final ImageView view = circleView;
        refreshState = newState;
        // Only PullDownToRefresh is handled: it undoes onFinish's zero scale and clears finished
        // so onMoving drives the circle again.
        switch (newState) {
            case PullDownToRefresh:
                finished = false;
                view.setVisibility(View.VISIBLE);
                view.setTranslationY(0);
                view.setScaleX(1f);
                view.setScaleY(1f);
                break;
        }
    }


    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Once running, isRunning() is true, so non-drag moves stop reshaping the arrow in
        // onMoving.
        progressDrawable.start();
    }
    //</editor-fold>

    //<editor-fold desc="View">
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the circle is measured, forced to a circleSize square.
        super.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        circleView.measure(
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY));

    }

    @Override
    public void onLayout(boolean isFirstMeasured, int sourceMeasureHeight, int insetTop, int widthWithOutInset, int heightWithOutInset) {
        if (getChildCount() == 0) {
            return;
        }

        final ImageView header = circleView;
        final int pWidth = getMeasuredWidth();
        final int hWidth = header.getMeasuredWidth();
        final int hHeight = header.getMeasuredHeight();
        int left, top, right, bottom;

        // In preview the circle is centred on offset. Otherwise it is parked just above the top
        // edge and moved in by translationY in onMoving().
        if (isInEditMode() && offset > 0) {
            left = pWidth / 2 - hWidth / 2;
            top = offset - hHeight / 2;
            right = pWidth / 2 + hWidth / 2;
            bottom = top + hHeight;
            header.layout(left, top, right, bottom);
            progressDrawable.showArrow(true);
            progressDrawable.setStartEndTrim(0f, 0.8f);
            progressDrawable.setArrowScale(1f);
            header.setAlpha(1f);
            header.setVisibility(VISIBLE);
        } else {
            left = pWidth / 2 - hWidth / 2;
            // Bottom at 0 hides the circle just above the header until onMoving translates it
            // down.
            top = -hHeight;
            right = pWidth / 2 + hWidth / 2;
            bottom = 0;
            header.layout(left, top, right, bottom);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // During Refreshing the circle stays where it was and the spinner runs undisturbed.
        if (refreshState == RefreshState.Refreshing) {
            return;
        }
        if (showWave) {
            // With headerHeight 300, a drag of 360 gives offset 300 and overflow 60; a drag of 200
            // gives 200 and 0.
            this.offset = Math.min(offset, headerHeight);
            this.overflow = Math.max(0, offset - headerHeight);

            postInvalidate();
        }
        // Reads as isDragging || (!running && !finished). A drag always updates the circle; other
        // moves update it only before the spinner starts and before onFinish.
        if (isDragging || !progressDrawable.isRunning() && !finished) {
            if (refreshState != RefreshState.Refreshing) {
                // mag goes from 0 at 40% of the header height to 1 at 100%. An offset of 210 out
                // of 300 gives (0.7-0.4)*5/3 = 0.5, so the trim end is 0.4 and the arrow scale
                // 0.5.
                float mag = (float) Math.max(Math.min(1, Math.abs(offset * 1f / headerHeight)) - 0.4, 0) * 5 / 3;
                // Pull beyond the header, in header heights, capped at 2. tensionPercent = 2*(t/4
                // - (t/4)^2) rises from 0 to 0.375 at t=1 and 0.5 at t=2.
                float tensionSlingshotPercent = Math.max(0, Math.min(Math.abs(offset) - headerHeight, headerHeight * 2f) / headerHeight);

                float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
                progressDrawable.showArrow(true);
                progressDrawable.setStartEndTrim(0, Math.min(0.8f, mag * 0.8f));
                progressDrawable.setArrowScale(Math.min(1f, mag));
                // At mag 0.5 and no tension the rotation is (-0.25+0.2)*0.5 = -0.025.
                progressDrawable.setProgressRotation((-0.25f + mag * 0.4f + tensionPercent * 2) * 0.5f);
            }

            final ImageView headerImage = circleView;
            // The circle follows the drag until offset reaches circleSize, then moves half as
            // fast. With circleSize 120, offset 100 gives 100 and offset 300 gives 210.
            headerImage.setTranslationY(Math.min(offset, offset / 2f + circleSize / 2f));
            // Fully opaque once offset reaches a quarter of circleSize, e.g. 30 px when circleSize
            // is 120.
            headerImage.setAlpha(Math.min(1, offset * 4f / circleSize));
        }
    }


    //</editor-fold>

    //<editor-fold desc="API">
    public MaterialHeader setColorSchemeColors(@ColorInt int... colors) {
        // Replaces the fixed green scheme from the constructor and returns this for chaining.
        progressDrawable.setColorSchemeColors(colors);
        return this;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Only the first colour is used, for the wave; an empty array leaves the wave colour
        // unchanged.
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
        }

    }
    //</editor-fold>


}
