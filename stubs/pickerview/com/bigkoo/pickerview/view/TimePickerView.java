// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): shows the
// custom layout with one NumberPicker wheel per chosen field at the bottom of the activity, keeps the
// chosen time within the range, and reports it on returnData().
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder b;
    private final Calendar selected = Calendar.getInstance();
    private final FrameLayout overlay;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final View content;
    private OnTimeSelectChangeListener changeListener;
    private OnDismissListener dismissListener;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        Context context = builder.context;
        if (b.date != null) selected.setTimeInMillis(b.date.getTimeInMillis());
        clamp();
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (b.outSideCancelable) dismiss();
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        content = b.layoutRes != 0 ? LayoutInflater.from(context).inflate(b.layoutRes, panel, false) : null;
        if (content != null) panel.addView(content);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= b.type.length || !b.type[i]) continue;
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(b.cyclic);
            final String label = b.labels[i] == null ? "" : b.labels[i];
            wheel.setFormatter(value -> value + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected.set(FIELDS[index], FIELDS[index] == Calendar.MONTH ? newVal - 1 : newVal);
                clamp();
                refreshWheels();
                if (changeListener != null) changeListener.onTimeSelectChanged(selected.getTime());
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        refreshWheels();
        if (b.customListener != null && content != null) b.customListener.customLayout(content);
    }

    private void clamp() {
        if (b.startDate != null && selected.before(b.startDate)) selected.setTimeInMillis(b.startDate.getTimeInMillis());
        if (b.endDate != null && selected.after(b.endDate)) selected.setTimeInMillis(b.endDate.getTimeInMillis());
    }

    private void refreshWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min, max;
            if (field == Calendar.YEAR) {
                min = b.startDate != null ? b.startDate.get(Calendar.YEAR) : 1900;
                max = b.endDate != null ? b.endDate.get(Calendar.YEAR) : 2100;
            } else {
                min = selected.getActualMinimum(field) + offset;
                max = selected.getActualMaximum(field) + offset;
            }
            wheel.setMinValue(Math.min(min, wheel.getMaxValue()));
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
            wheel.setValue(selected.get(field) + offset);
        }
    }

    public void setOnTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Tells the builder's listener the chosen time. */
    public void returnData() {
        if (b.timeSelectListener != null) b.timeSelectListener.onTimeSelect(selected.getTime(), content);
    }

    public void show() {
        Activity activity = findActivity(b.context);
        if (activity == null || overlay.getParent() != null) return;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (!(overlay.getParent() instanceof ViewGroup)) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (dismissListener != null) dismissListener.onDismiss(this);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
