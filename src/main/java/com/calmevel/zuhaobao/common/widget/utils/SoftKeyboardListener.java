/*
 * Watches an activity's decor view on each layout pass and compares the visible window height with
 * the last recorded one to report the soft keyboard opening or closing. observe builds the object,
 * whose constructor attaches the layout callback, and then sets the callback target. Until
 * setListener runs, large height changes still update the recorded height but are not reported.
 * The first layout pass only records a baseline.
 */
package com.calmevel.zuhaobao.common.widget.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardListener {
    public View decorView;
    public OnKeyboardListener listener;
    /**
     * Zero means no baseline yet. After that it holds the first measured height or the height at
     * the last reported show or hide.
     */
    public int lastVisibleHeight;

    public SoftKeyboardListener(Activity activity) {

        //在面板宽高变化的时候就可以得到键盘宽高变化
        decorView = activity.getWindow().getDecorView();
        //添加监听
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //拿到可视区域
                getDecorView2(SoftKeyboardListener.this).getWindowVisibleDisplayFrame(r);
                int currentVisibleHeight = r.height();
                System.out.println("" + currentVisibleHeight);
                //设置一个初始的‘默认’值
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = currentVisibleHeight;
                    return;
                }

                //如果前后的可视高度一致,不需要处理
                if (lastVisibleHeight == currentVisibleHeight) {
                    return;
                }

                //根据可视区域的变化来计算键盘的高度
                int navigationbarHeight = com.blankj.utilcode.util.BarUtils.getNavBarHeight();
                //可视高度的变化超过阈值时才视为键盘弹出或收起
                if (lastVisibleHeight - currentVisibleHeight > navigationbarHeight + 200) {
                    if (getListener(SoftKeyboardListener.this) != null) {
                        getListener(SoftKeyboardListener.this).keyBoardShow(lastVisibleHeight - currentVisibleHeight);
                    }
                    lastVisibleHeight = currentVisibleHeight;
                    return;
                }

                // The mirror case: a rise larger than the navigation bar height plus 200 reports
                // keyBoardHide with the size of the rise.
                if (currentVisibleHeight - lastVisibleHeight > navigationbarHeight + 200) {
                    if (getListener(SoftKeyboardListener.this) != null) {
                        getListener(SoftKeyboardListener.this).keyBoardHide(currentVisibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = currentVisibleHeight;
                }
            }
        });
    }

    public static View getDecorView2(SoftKeyboardListener softKeyboardListener) {
        return softKeyboardListener.decorView;
    }

    public static OnKeyboardListener getListener(SoftKeyboardListener softKeyboardListener) {
        return softKeyboardListener.listener;
    }

    //对外提供方法
    public static void observe(Activity activity, OnKeyboardListener listener) {
        //创建 要在setListener之前
        SoftKeyboardListener softKeyboardListener = new SoftKeyboardListener(activity);
        softKeyboardListener.setListener(listener);
    }

    public final void setListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
