/*
 * Animates a ViewPager2 to a target page over a given duration by driving a fake drag from a
 * ValueAnimator. When the animation starts it begins the fake drag, and if the drag cannot begin
 * the animation is cancelled. Each update calls fakeDragStep to drag by the newest increment, and
 * ending or cancelling the animation ends the drag.
 */
package com.calmevel.zuhaobao.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerScrollHelper {

    public static void smoothScrollTo(final ViewPager2 viewPager, int finalPosition, long duration) {
        if (viewPager.getAdapter() == null) {
            return;
        }
        if (finalPosition < 0 || finalPosition >= viewPager.getAdapter().getItemCount()) {
            return;
        }

        //数组保存上一次更新的值
        final int[] prevValue = {0};
        final int currentItem = viewPager.getCurrentItem();
        // The distance is measured with the pager's height: with a 1000px height, moving from page
        // 1 to page 3 drags 2000px, and a move to an earlier page gives a negative distance.
        final int dragTo = viewPager.getHeight() * (finalPosition - currentItem);

        //创建一个从0到dragTo的动画
        final ValueAnimator animator = ValueAnimator.ofInt(0, dragTo);
        animator.addUpdateListener(valueAnimator -> fakeDragStep(viewPager, prevValue, animator, valueAnimator));
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    try {
                        viewPager.endFakeDrag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    try {
                        viewPager.endFakeDrag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (!viewPager.beginFakeDrag()) {
                    animator.cancel();
                }
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }

    public static void fakeDragStep(ViewPager2 viewPager, int[] prevValue, ValueAnimator animator, ValueAnimator valueAnimator) {
        if (!viewPager.isFakeDragging()) {
            return;
        }
        try {
            int currentValue = (int) valueAnimator.getAnimatedValue();
            float currentPxToDrag = (currentValue - prevValue[0]);
            // Each step drags by the change since the previous frame, negated so that a positive
            // distance moves toward later pages; frames at 0, 300 and 800 drag by 0, -300 and then
            // -500.
            viewPager.fakeDragBy(-currentPxToDrag);
            prevValue[0] = currentValue;
        } catch (Exception e) {
            // Any failure while dragging cancels the animation, and the cancel callback then ends
            // the fake drag.
            try {
                animator.cancel();
            } catch (Exception ignored) {

            }
        }
    }

}
