/*
 * Wraps an Android PopupWindow built from an inflated layout and dims the host activity's window
 * while it is open. Both constructors inflate the layout, create a focusable PopupWindow, call the
 * subclass hook initCircle and then initWindow. The first constructor calls initCircle after
 * mInstance exists, the second before, so a subclass that touches mInstance in initCircle needs
 * the first. The show methods lower the window alpha, and the dismiss listener restores it to 1
 * before calling doOnDismiss.
 */
package com.calmevel.zuhaobao.common.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    protected PopupWindow mInstance;
    protected View contentView;
    /**
     * Bound to the main looper, so alpha changes always run on the UI thread, whichever thread
     * calls show or dismiss.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected Activity mActivity;

    public BasePopupWindow(Activity context, int layoutId) {
        this.mActivity = context;
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        // Full width, content height, and focusable set to true.
        mInstance = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        initCircle();
        initWindow();
    }

    //初始化布局
    public abstract void initCircle();


    /**
     * @param context   activity
     * @param layoutId  layout id
     * @param width     width
     * @param heighting height
     */
    public BasePopupWindow(Activity context, int layoutId, int width, int heighting) {
        this.mActivity = context;
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        // mInstance is still null at this point, so initCircle here may only work with
        // contentView.
        initCircle();
        mInstance = new PopupWindow(contentView, width, heighting, true);
        initWindow();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    //弹出时设置的属性
    public void initWindow() {
        //可以关闭点击
        mInstance.setOutsideTouchable(true);

        // 设置PopupWindow可触摸
        mInstance.setTouchable(true);

        // 关闭时恢复背景
        mInstance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, undoing whatever value the show call set, e.g. 0.5f.
                darkenBackgroud(mActivity, 1f);//背景渐变为不透明
                doOnDismiss();//关闭时的回调
            }
        });
    }

    public abstract void doOnDismiss();

    public void showAsDropDown(View itemTitle, int x, int y, float r) {
        mInstance.showAsDropDown(itemTitle, x, y);
        darkenBackgroud(mActivity, r);//背景渐变为某个百分比
    }

    public void showAtLocation(View parent, int gravity, int x, int y, float percent) {
        mInstance.showAtLocation(parent, gravity, x, y);
        darkenBackgroud(mActivity, percent);
    }

    /**
     * 设置 activity 屏幕显示的透明度
     * <p>
     * WindowManager.LayoutParams.alpha = 0.0f    // 全透明
     * WindowManager.LayoutParams.alpha = 1.0f    // 不透明
     *
     * @param activity
     * @param percent  设置窗口透明度 0.0f - 1.0f
     */
    private void darkenBackgroud(final Activity activity, final Float percent) {
        // Posting defers the change until after the current UI message, so the popup is shown or
        // dismissed before the alpha changes.
        mHandler.post(() -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Sets the alpha of the whole activity window, e.g. 0.5f makes it half transparent
            // behind the popup.
            lp.alpha = percent;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        });
    }
}
