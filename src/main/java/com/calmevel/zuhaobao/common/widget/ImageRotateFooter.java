/*
 * A load-more footer that spins an image endlessly while loading and shows a no-more-data message
 * when told nothing is left. The f_2 overrides share two flags. loading stops a() from restarting
 * the animator until e() clears it and pauses the spin. noMore is set by c() and makes k() leave
 * the views alone. Measuring and layout pin the inflated content to the footer's full width and a
 * fixed height computed from 60.
 */
package com.calmevel.zuhaobao.common.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevel.zuhaobao.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import e.c0.a.a.e.f_2;
import e.c0.a.a.e.j_2;
import e.f.a.d.b;

public class ImageRotateFooter  extends SimpleComponent implements f_2 {
    /**
     * Set by a() and cleared by e(); while it is true, repeated a() calls leave the running
     * animator alone.
     */
    public boolean loading = false;
    public String loadingText = "加载更多...";
    public String noMoreText = "没有更多数据了";
    public ImageView rotateImage;
    public TextView statusText;
    public boolean noMore = false;
    public View contentView;
   public ObjectAnimator rotateAnimator;

    static {
        b.l(14.0F);
        Color.parseColor("#FF2A2D4B");
    }


    public ImageRotateFooter(Context context) {
       this(context,null);
    }

    public ImageRotateFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        this.t = e.c0.a.a.f.b.d;
        // Inflated with no parent, so its XML layout params are ignored; onMeasure and onLayout
        // size it explicitly.
        contentView = View.inflate(context, R.layout.zuhao_view_refresh_layout_loading_footer, null);
        rotateImage = contentView.findViewById(R.id.loading_rotate_image);
        statusText = contentView.findViewById(R.id.import_text);

        this.setMinimumHeight(e.c0.a.a.j.b.d(60.0F));
        this.addView(contentView);

        // Endless 0 to 360 degree rotation at 500 ms per turn, so two turns a second until it is
        // paused.
        rotateAnimator = ObjectAnimator.ofFloat(rotateImage,"rotation",0,360);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(500);

        b.l(16.0F);

    }

    @Override
    public void a(@NonNull j_2 layout, int viewSize, int footerHeight) {
        if(loading)
            return;

        // resume() continues from the current angle; start() runs only when the animator is not
        // paused and starts again from 0 degrees.
        if(rotateAnimator.isPaused())
            rotateAnimator.resume();
        else
          rotateAnimator.start();
        loading = true;
    }

    /**
     * 重置,没有更多数据了
     *
     * @return 始终返回 true
     */
    @Override
    public boolean c(boolean noMoreData) {
        // Views change only when the value changes. c(true) shows noMoreText and hides the image;
        // a second c(true) does nothing. It returns true in every case.
        if (noMore != noMoreData) {
            noMore = noMoreData;

            if(noMore) {
                statusText.setText(noMoreText);
                rotateImage.setVisibility(GONE);
            }else{
                statusText.setText(loadingText);
                rotateImage.setVisibility(VISIBLE);
            }

        }

        return true;
    }

    @Override
    public int e(@NonNull j_2 layout, boolean success) {
        loading = false;
        // Pausing rather than cancelling lets the next a() or o() resume from the same angle.
        rotateAnimator.pause();
        return 0;
    }

    @Override
    public void k(@NonNull j_2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Once noMore is set, no state can bring back loadingText or the image; only c(false)
        // does.
        if(noMore)return;
        switch (newState) {
            case PullUpToLoad:
            case Loading:
            case LoadReleased:
            case Refreshing:
            case ReleaseToLoad:
            case None:
                statusText.setText(loadingText);
                rotateImage.setVisibility(VISIBLE);
                break;
            case LoadFinish:
                break;
        }
    }

    @Override
    public void o(@NonNull j_2 layout, int height, int extendHeight) {
        // Unlike a(), this neither checks nor sets loading.
        if(rotateAnimator.isPaused())
            rotateAnimator.resume();
        else
            rotateAnimator.start();
    }


    @Override
    public void onLayout(boolean isFirstMeasured, int sourceMeasureHeight, int insetTop, int widthWithOutInset, int heightWithOutInset) {

        int contentChildCount = getChildCount();
        if(contentChildCount==0){return;}

        View contentView = getChildAt(0);
        int contentMeasureWidth = this.getMeasuredWidth();
        int contentMeasureHeight = contentView.getMeasuredHeight();
        // Uses the same exact height the content was measured with in onMeasure, not its own
        // measured height.
        int childLayoutHeight  =e.c0.a.a.j.b.d(60.0F);
        contentView.layout(0, 0, contentMeasureWidth, childLayoutHeight);



    }


    @Override
    public void onMeasure(int defaultWidthMeasureSpec, int defaultHeightMeasureSpec) {
        // Takes the size part of both specs whatever their mode.
        setMeasuredDimension(MeasureSpec.getSize(defaultWidthMeasureSpec), MeasureSpec.getSize(defaultHeightMeasureSpec));
        int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),MeasureSpec.EXACTLY);
        int childLayoutHeight  =e.c0.a.a.j.b.d(60.0F);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(childLayoutHeight,MeasureSpec.EXACTLY);
        contentView.measure(childWidthSpec,childHeightSpec);

    }
}
