/*
 * Wraps an inflated item_order_detail_time_info layout whose root is a ConstraintLayout and keeps
 * seven named child views as fields: two NumberTextView, one RoundTextView, one LinearLayout and
 * three TextView. The inflate overloads create the root view and pass it to bind. bind resolves
 * each child by id in a fixed order and either returns a binding with every field set or throws
 * for the first id it cannot find.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.widget.NumberTextView;
import com.vallario.widget.widget.RoundTextView;

public final class ItemOrderDetailTimeInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endTimeDay;

  @NonNull
  public final NumberTextView endTimeHour;

  @NonNull
  public final LinearLayout operateBtnLayout;

  @NonNull
  public final RoundTextView orderTips;

  @NonNull
  public final TextView startTimeDay;

  @NonNull
  public final NumberTextView startTimeHour;

  @NonNull
  public final TextView totalHour;

  /**
   * Reachable only from bind, which passes it seven views already found.
   */
  private ItemOrderDetailTimeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endTimeDay, @NonNull NumberTextView endTimeHour,
      @NonNull LinearLayout operateBtnLayout, @NonNull RoundTextView orderTips,
      @NonNull TextView startTimeDay, @NonNull NumberTextView startTimeHour,
      @NonNull TextView totalHour) {
    this.rootView = rootView;
    this.endTimeDay = endTimeDay;
    this.endTimeHour = endTimeHour;
    this.operateBtnLayout = operateBtnLayout;
    this.orderTips = orderTips;
    this.startTimeDay = startTimeDay;
    this.startTimeHour = startTimeHour;
    this.totalHour = totalHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout root rather than parent, as bind requires.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_order_detail_time_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailTimeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search runs from end_time_day to total_hour, and id is updated before each step, so the
    // first null leaves id naming that view. For example, a layout lacking order_tips stops there,
    // and start_time_day, start_time_hour and total_hour are never searched.
    missingId: {
      id = R.id.end_time_day;
      TextView endTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (endTimeDay == null) {
        break missingId;
      }

      id = R.id.end_time_hour;
      NumberTextView endTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (endTimeHour == null) {
        break missingId;
      }

      id = R.id.operate_btn_layout;
      LinearLayout operateBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateBtnLayout == null) {
        break missingId;
      }

      id = R.id.order_tips;
      RoundTextView orderTips = ViewBindings.findChildViewById(rootView, id);
      if (orderTips == null) {
        break missingId;
      }

      id = R.id.start_time_day;
      TextView startTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (startTimeDay == null) {
        break missingId;
      }

      id = R.id.start_time_hour;
      NumberTextView startTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (startTimeHour == null) {
        break missingId;
      }

      id = R.id.total_hour;
      TextView totalHour = ViewBindings.findChildViewById(rootView, id);
      if (totalHour == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even if every child
      // was found.
      return new ItemOrderDetailTimeInfoBinding((ConstraintLayout) rootView, endTimeDay, endTimeHour,
          operateBtnLayout, orderTips, startTimeDay, startTimeHour, totalHour);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
