/*
 * Binds the view_discount_header layout, whose root is a ConstraintLayout, to typed fields for two
 * LinearLayouts, a nested ConstraintLayout, a RecyclerView and a text view. The inflate overloads
 * build the view tree and pass it to bind. bind searches the tree for each ID in a fixed order and
 * throws on the first miss. A returned binding therefore never holds a null view.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewDiscountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final ConstraintLayout llDiscountDetail;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvHourDiscount;

  private ViewDiscountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llDiscount,
      @NonNull ConstraintLayout llDiscountDetail, @NonNull RecyclerView recycleView,
      @NonNull AppCompatTextView tvHourDiscount) {
    this.rootView = rootView;
    this.llCoupon = llCoupon;
    this.llDiscount = llDiscount;
    this.llDiscountDetail = llDiscountDetail;
    this.recycleView = recycleView;
    this.tvHourDiscount = tvHourDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the returned
    // root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that addView below is the only place the root joins the
    // parent. The parent is still passed so the root gets matching layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_discount_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscountHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The five lookups run in field order, and each one overwrites id first. If ll_discount were
      // missing, the search would stop there with id equal to R.id.ll_discount, and recycle_view
      // would not be checked.
      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_discount_detail;
      ConstraintLayout llDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountDetail == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_hour_discount;
      AppCompatTextView tvHourDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDiscount == null) {
        break missingId;
      }

      // All five children were found by this point. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ViewDiscountHeaderBinding((ConstraintLayout) rootView, llCoupon, llDiscount,
          llDiscountDetail, recycleView, tvHourDiscount);
    }
    // id names the first view not found. Its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
