/*
 * Wraps a PopupWindow around a layout inflated from a resource, with subclasses supplying setup
 * through initCircle and cleanup through doOnDismiss. Each constructor inflates the content view,
 * builds the window and then calls initWindow, which installs the dismiss listener. The two show
 * methods display the window and set the host activity window's alpha to the given value.
 * Dismissing sets the alpha back to 1.0 before calling doOnDismiss, and every alpha change is
 * posted to a main-looper Handler so it runs on the UI thread.
 */
package app.popup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 基本弹窗类
 */
public abstract class BasePopupWindow {
    public View contentView;
    public PopupWindow mInstance;
    public Activity mActivity;
    /**
     * Bound to the main looper, so tasks posted by darkenBackgroud run on the UI thread whichever
     * thread calls show.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    // 子类继承 初始化当前布局
    public BasePopupWindow(Activity activity, @LayoutRes int id) {
        this.mActivity = activity;
        contentView = LayoutInflater.from(activity).inflate(id, null, false);
        // Full width and content height; the final true makes the popup focusable, and initCircle
        // runs after the window exists.
        mInstance = new PopupWindow(contentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        // initCircle is called from the base constructor, so subclass field initializers have not
        // run yet when it executes.
        initCircle();
        initWindow();
    }

    // 子类继承 初始化当前布局
    public BasePopupWindow(Activity activity, @LayoutRes int id, int width, int height) {
        this.mActivity = activity;
        contentView = LayoutInflater.from(activity).inflate(id, null, false);
        // In this constructor initCircle runs before mInstance is created, so subclass setup here
        // must not use mInstance or getPopupWindow.
        initCircle();
        mInstance = new PopupWindow(contentView, width, height, true);
        initWindow();
    }

    /**
     * 初始化主体逻辑，子类注入逻辑
     */
    public abstract void initCircle();

    /**
     * 消失回调方法
     */
    public abstract void doOnDismiss();

    /**
     * 获取当前需要显示的contentView
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 返回PopupWindow的实例
     */
    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    public void initWindow() {
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
        //私有方法可直接调用
        mInstance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal restores full opacity first, then hands control to the subclass
                // callback.
                darkenBackgroud(mActivity, 1.0f);
                doOnDismiss();
            }
        });
    }

    /**
     * 显示PopupWindow
     */
    public void showAsDropDown(View anchor, int xOff, int yOff, float alpha) {
        mInstance.showAsDropDown(anchor, xOff, yOff);
        // An alpha below 1.0 makes the activity window see-through behind the popup; for example,
        // 0.5f halves its opacity until dismissal restores 1.0f.
        darkenBackgroud(mActivity, alpha);
    }

    public void showAtLocation(View parent, int gravity, int x, int y, float alpha) {
        mInstance.showAtLocation(parent, gravity, x, y);
        darkenBackgroud(mActivity, alpha);
    }

    /**
     * 改变背景透明度
     *
     * @param bgAlpha 透明度具体数字
     */
    private void darkenBackgroud(Activity activity, Float bgAlpha) {
        // UI操作要放到主线程
        mHandler.post(() -> {
            // Reading, changing and writing back the attributes all happen inside the posted task,
            // so the new alpha is applied on the main thread.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        });
    }

}
