/*
 * Gives callers typed references to the four required children of R.layout.activity_confrim_order,
 * whose root must be a LinearLayout. The two-argument inflate builds the tree, adds it to a parent
 * only when asked, and passes the root to bind. bind finds confirm_btn, recycler_view,
 * total_amount and vip_price in that order. It either returns a filled binding or throws, naming
 * the first missing ID.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.PriceUnitView;
import com.vallario.widget.button.AppButton;

public final class ActivityConfrimOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton confirmBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PriceUnitView totalAmount;

  @NonNull
  public final TextView vipPrice;

  private ActivityConfrimOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton confirmBtn, @NonNull RecyclerView recyclerView,
      @NonNull PriceUnitView totalAmount, @NonNull TextView vipPrice) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.recyclerView = recyclerView;
    this.totalAmount = totalAmount;
    this.vipPrice = vipPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfrimOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfrimOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not the parent. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_confrim_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfrimOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      AppButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A view under total_amount that is not a PriceUnitView fails the assignment cast with
      // ClassCastException rather than producing a missing-view error.
      id = R.id.total_amount;
      PriceUnitView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      return new ActivityConfrimOrderBinding((LinearLayout) rootView, confirmBtn, recyclerView,
          totalAmount, vipPrice);
    }
    // Reached only through a break, when id holds the first lookup that returned null, such as
    // R.id.vip_price when the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
