/*
 * Binds the dialog_recharge_coupon_fragment layout, rooted in a ConstraintLayout, to five views,
 * including a RecyclerView and a plain View. inflate produces the tree and bind looks up each id
 * in order, constructing the binding only when every lookup returns a view. On the first miss,
 * bind throws an exception naming that id, so callers get either a full binding or none.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class DialogRechargeCouponFragmentBinding implements ViewBinding {
  /**
   * The same ConstraintLayout bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView recycleViewCoupon;

  @NonNull
  public final AppCompatTextView tvNaviTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewTopMask;

  /**
   * Reached only from bind, after all five views are confirmed non-null.
   */
  private DialogRechargeCouponFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView imgClose,
      @NonNull RecyclerView recycleViewCoupon, @NonNull AppCompatTextView tvNaviTitle,
      @NonNull View viewTopMask) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgClose = imgClose;
    this.recycleViewCoupon = recycleViewCoupon;
    this.tvNaviTitle = tvNaviTitle;
    this.viewTopMask = viewTopMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then searches.
    View root = inflater.inflate(R.layout.dialog_recharge_coupon_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeCouponFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups go cl_content, img_close, recycle_view_coupon, tv_navi_title, view_top_mask. If both
    // img_close and view_top_mask are absent, id stops at R.id.img_close.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycle_view_coupon;
      RecyclerView recycleViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCoupon == null) {
        break missingId;
      }

      id = R.id.tv_navi_title;
      AppCompatTextView tvNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviTitle == null) {
        break missingId;
      }

      id = R.id.view_top_mask;
      // Because the target type is View, any view carrying this id satisfies the lookup; only a
      // missing view breaks out.
      View viewTopMask = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMask == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, else ClassCastException.
      return new DialogRechargeCouponFragmentBinding((ConstraintLayout) rootView, clContent,
          imgClose, recycleViewCoupon, tvNaviTitle, viewTopMask);
    }
    // Only the first missing id is named, as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
