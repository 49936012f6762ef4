/*
 * Wraps an inflated item_order_detail_order_info layout and exposes its five named child views as
 * fields: four text views and one LinearLayout. Inflation goes through bind, which resolves each
 * id in a fixed order and either builds the binding or throws, naming the first id it did not
 * find.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ItemOrderDetailOrderInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RoundLinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView copyOrderNoBtn;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final LinearLayout stopTimeView;

  private ItemOrderDetailOrderInfoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView copyOrderNoBtn, @NonNull TextView createTime, @NonNull TextView orderNo,
      @NonNull TextView stopTime, @NonNull LinearLayout stopTimeView) {
    this.rootView = rootView;
    this.copyOrderNoBtn = copyOrderNoBtn;
    this.createTime = createTime;
    this.orderNo = orderNo;
    this.stopTime = stopTime;
    this.stopTimeView = stopTimeView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout root, not parent. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_order_detail_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits at the first null lookup with id still holding that view's id. For example,
    // if copy_order_no_btn, create_time and order_no resolve but stop_time does not, the exception
    // names stop_time and stop_time_view is never searched.
    missingId: {
      id = R.id.copy_order_no_btn;
      TextView copyOrderNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderNoBtn == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.stop_time_view;
      LinearLayout stopTimeView = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeView == null) {
        break missingId;
      }

      return new ItemOrderDetailOrderInfoBinding((RoundLinearLayout) rootView, copyOrderNoBtn,
          createTime, orderNo, stopTime, stopTimeView);
    }
    // Builds the message from the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
