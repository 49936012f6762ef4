/*
 * Scrolls a ViewPager2 to a page over a chosen duration by driving a fake drag from a
 * ValueAnimator. The animator runs from 0 to the full pixel distance. Each frame drags by the
 * change since the previous frame, tracked in the static dragOffset. The listener opens the fake
 * drag on start and closes it on end.
 */
package app.util3;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class PagerAnimator {

    //ViewPager2在竖直方向上平滑滚动时已拖动的偏移
    public static int dragOffset = 0;  // for dragging animation of the ViewPager

    public static void smoothScrollTo(final ViewPager2 viewPager2, int to, long duration) {
        dragOffset = 0;
        int currentVisiblePage = viewPager2.getCurrentItem();
        // The distance uses the pager height, so it suits vertical pagers. Height 1000 going from
        // page 2 to page 3 gives 1000, and a target equal to the current page gives 0 with no
        // movement.
        int moveOffset = viewPager2.getHeight() * (to - currentVisiblePage);//fakeDragBy时使用负值
        ValueAnimator animator = ValueAnimator.ofInt(0, moveOffset);
        animator.addUpdateListener(animation -> {
            int currOffset = (int) animation.getAnimatedValue();
            // The delta is negated. Frames at 0, 300 and 1000 drag by -300 and then -700, and a
            // negative drag moves toward later pages.
            float offset = -(currOffset - dragOffset);
            viewPager2.fakeDragBy(offset);
            dragOffset = currOffset;
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewPager2.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also reached after a cancel, because Animator calls onAnimationEnd after
                // onAnimationCancel.
                viewPager2.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }

}
