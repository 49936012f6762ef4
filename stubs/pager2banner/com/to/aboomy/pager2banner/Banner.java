// Stand-in for pager2Banner (com.to.aboomy.pager2banner, not served by any registry): pages through
// its adapter on a ViewPager2, loops (one extra page at each end), auto-plays while attached and
// moves its indicator to the adapter's position.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


public class Banner extends RelativeLayout {
    private final ViewPager2 viewPager;
    private RecyclerView.Adapter adapter;
    private Indicator indicator;
    private boolean autoPlay = true;
    private long autoTurningTime = 3000;
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) indicator.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(toReal(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int n = getRealCount();
                if (state == ViewPager2.SCROLL_STATE_IDLE && n > 1) {
                    int p = viewPager.getCurrentItem();
                    if (p == 0) viewPager.setCurrentItem(n, false);
                    else if (p == n + 1) viewPager.setCurrentItem(1, false);
                }
                if (indicator != null) indicator.onPageScrollStateChanged(state);
            }
        });
    }

    private int getRealCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int toReal(int position) {
        int n = getRealCount();
        if (n <= 1) return position;
        return ((position - 1) % n + n) % n;
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(new LoopAdapter());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                refresh();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                refresh();
            }
        });
        refresh();
        return this;
    }

    private void refresh() {
        RecyclerView.Adapter loop = viewPager.getAdapter();
        if (loop != null) loop.notifyDataSetChanged();
        viewPager.setCurrentItem(getRealCount() > 1 ? 1 : 0, false);
        if (indicator != null) indicator.initIndicatorCount(getRealCount());
        startTurning();
    }

    /** Puts the indicator at the bottom of the banner; with attachToRoot false it already sits in a layout. */
    public Banner setIndicator(Indicator indicator, boolean attachToRoot) {
        if (this.indicator != null && this.indicator.getView().getParent() == this) removeView(this.indicator.getView());
        this.indicator = indicator;
        if (attachToRoot) addView(indicator.getView(), indicator.getParams());
        indicator.initIndicatorCount(getRealCount());
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        return setIndicator(indicator, true);
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) startTurning();
        else stopTurning();
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setRoundCorners(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public void startTurning() {
        removeCallbacks(turning);
        if (autoPlay && getRealCount() > 1) postDelayed(turning, autoTurningTime);
    }

    public void stopTurning() {
        removeCallbacks(turning);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("unchecked")
    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(toReal(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            adapter.onBindViewHolder(holder, toReal(position));
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            int n = getRealCount();
            return n > 1 ? n + 2 : n;
        }
    }
}
