/*
 * Wraps an inflated item_order_detail_order_status layout, whose root is a plain LinearLayout, and
 * holds five named child views as fields. The inflate overloads only produce the root view and
 * hand it to bind. bind resolves the children in order and returns a complete instance or throws
 * for the first missing id.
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

public final class ItemOrderDetailOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rightBtn;

  @NonNull
  public final TextView rigthText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTips;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topSpace;

  private ItemOrderDetailOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rightBtn, @NonNull TextView rigthText, @NonNull TextView status,
      @NonNull TextView statusTips, @NonNull View topSpace) {
    this.rootView = rootView;
    this.rightBtn = rightBtn;
    this.rigthText = rigthText;
    this.status = status;
    this.statusTips = statusTips;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout root that bind expects. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its search, so the first null leaves id naming that view.
    // With rightBtn found and rigthText absent, the message names rigthText.
    missingId: {
      id = R.id.rightBtn;
      LinearLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rigthText;
      TextView rigthText = ViewBindings.findChildViewById(rootView, id);
      if (rigthText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_tips;
      TextView statusTips = ViewBindings.findChildViewById(rootView, id);
      if (statusTips == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemOrderDetailOrderStatusBinding((LinearLayout) rootView, rightBtn, rigthText,
          status, statusTips, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
