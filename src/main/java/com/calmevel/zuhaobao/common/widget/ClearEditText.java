/*
 * Extends the AppCompat edit text into a single-line search box that shows a clear icon on its
 * right side whenever it holds text. The view registers itself as its own TextWatcher, so
 * afterTextChanged switches the icon on or off from the text length. onTouchEvent clears the text
 * when a finger lifts inside the icon's horizontal band. Every constructor ends in init, which
 * also sets the search styling, so views built in code and from XML behave alike.
 */
package com.calmevel.zuhaobao.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver;

/**
 * ClearEditText 能够清空内容的编辑框
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    /**
     * 清除文字的图标
     */
    public Drawable clearIcon;

    /**
     * When true, setClearIconVisible does nothing, so the icon stays in whatever state it was in
     * when the flag was set.
     */
    public boolean clearIconHidden = false;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle attribute so that the default edit text styling still
        // applies when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化
     */
    public final void init() {
        // 获取 EditText 的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.icon_search_clear);
        }
        // Bounds are required because setCompoundDrawables draws each drawable with the bounds it
        // already has, and a drawable with empty bounds would not appear.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicWidth());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);

        setHintTextColor(ColorResolver.getColor(R.color.color_b1b1b1));
        // The view is single line with a search action key, so pressing the keyboard action sends
        // IME_ACTION_SEARCH to any editor-action listener and does not insert a new line.
        setSingleLine(true);
        setBackgroundResource(R.drawable.shape_search_bg);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing "a" makes the length 1 and the icon shows; deleting back to "" makes
        // it 0 and the icon hides.
        if (s.length() > 0) {
            setClearIconVisible(true);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    public void setClearIconVisible(boolean visible) {
        if (clearIconHidden) {
            return;
        }

        // A null right drawable removes the icon, while clearIcon stays stored so it can be shown
        // again later.
        Drawable right = visible ? clearIcon : null;
        // Only the right slot (index 2) changes; the left, top and bottom drawables are read back
        // and kept.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当手指抬起的位置在clearIcon的区域，我们将此视为进行清除操作
     * getWidth():得到控件的宽度 event.getX()：抬起时的坐标(改变值是：control的左边缘到手抬起时的位置)
     * getTotalPaddingRight()：clearIcon左边缘到空间右边缘的距离 getPaddingRight()：clearIcon右边缘到控件右边缘的距离
     * 所以这几个方法圈起来的区域就是highlight的区域
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only acts while the icon is shown, so a tap in that area on an empty field does
            // nothing extra.
            if (getCompoundDrawables()[2] != null) {
                // getTotalPaddingRight covers the drawable plus the padding next to it. For
                // example, with a width of 300, a total right padding of 60 and a right padding of
                // 12, an x between 240 and 288 clears the text.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing fires afterTextChanged with length 0, which hides the icon again.
                    this.setText("");
                }
            }
        }

        // The event still goes to the superclass so focus, cursor placement and the keyboard work
        // as usual, even after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

}
