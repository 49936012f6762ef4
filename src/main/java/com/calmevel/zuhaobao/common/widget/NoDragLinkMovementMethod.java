/*
 * Shares one lazily created LinkMovementMethod that drops ACTION_MOVE events while the static
 * movementEnabled flag is false. All other events go to the parent, so link taps still work.
 * Because the flag is static, setting it to true restores move handling for every TextView using
 * this instance.
 */
package com.calmevel.zuhaobao.common.widget;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

//不能拖动选择文本的LinkMovementMethod,链接仍可点击
public class NoDragLinkMovementMethod extends LinkMovementMethod {

    public static Object noCopySpan = new NoCopySpan.Concrete();
    public static boolean movementEnabled = false;//默认移动变色状态false
    public static NoDragLinkMovementMethod instance;

    public static MovementMethod getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new NoDragLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        //当action,刚好等于这个动作的时候,我们直接返回一个true.既,把拖动的状态取消掉.
        // 相反,就调用LinkMovementMethod自带的点击事件.就根据刚刚选择的状态来.
        if (action == MotionEvent.ACTION_MOVE && !movementEnabled) {
            //这个文本设置MotionEvent.ACTION_MOVE状态就直接返回true  就不可以拖动选择文本了  但是可以监听点击事件
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
