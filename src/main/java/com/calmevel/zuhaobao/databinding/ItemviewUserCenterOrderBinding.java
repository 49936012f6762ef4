/*
 * Gives typed access to seventeen child views of a layout rooted at a ConstraintLayout: a nested
 * ConstraintLayout, image views, linear layouts, text views and a Layer helper. inflate builds the
 * tree and passes the root to bind, which resolves every child by ID in a fixed order and reaches
 * the private constructor only when none is missing. Every instance therefore holds seventeen
 * non-null final fields that stay bound to the same views.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewUserCenterOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout nested under the root, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clOrderContent;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgItem1;

  @NonNull
  public final AppCompatImageView imgItem2;

  @NonNull
  public final AppCompatImageView imgItem3;

  @NonNull
  public final AppCompatImageView imgItem4;

  /**
   * A Layer helper view grouping other views by reference; its lookup is as mandatory as any
   * visible child.
   */
  @NonNull
  public final Layer layerShowAll;

  /**
   * llItem fields are numbered 0 to 3, whereas imgItem and tvBubble fields are numbered 1 to 4.
   */
  @NonNull
  public final LinearLayout llItem0;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final AppCompatTextView tvBubble1;

  @NonNull
  public final AppCompatTextView tvBubble2;

  @NonNull
  public final AppCompatTextView tvBubble3;

  @NonNull
  public final AppCompatTextView tvBubble4;

  @NonNull
  public final AppCompatTextView tvShowAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so only bind creates instances; six AppCompatTextView and five AppCompatImageView
   * parameters sit side by side, so a swapped argument would compile and silently bind the wrong
   * view.
   */
  private ItemviewUserCenterOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderContent, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgItem1, @NonNull AppCompatImageView imgItem2,
      @NonNull AppCompatImageView imgItem3, @NonNull AppCompatImageView imgItem4,
      @NonNull Layer layerShowAll, @NonNull LinearLayout llItem0, @NonNull LinearLayout llItem1,
      @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem3,
      @NonNull AppCompatTextView tvBubble1, @NonNull AppCompatTextView tvBubble2,
      @NonNull AppCompatTextView tvBubble3, @NonNull AppCompatTextView tvBubble4,
      @NonNull AppCompatTextView tvShowAll, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clOrderContent = clOrderContent;
    this.imgArrow = imgArrow;
    this.imgItem1 = imgItem1;
    this.imgItem2 = imgItem2;
    this.imgItem3 = imgItem3;
    this.imgItem4 = imgItem4;
    this.layerShowAll = layerShowAll;
    this.llItem0 = llItem0;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.tvBubble1 = tvBubble1;
    this.tvBubble2 = tvBubble2;
    this.tvBubble3 = tvBubble3;
    this.tvBubble4 = tvBubble4;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserCenterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserCenterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive LayoutParams from the root's
    // layout_ attributes while leaving attachment to the flag check.
    View root = inflater.inflate(R.layout.itemview_user_center_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserCenterOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Children are checked in this order and the first failure ends the search, so with
      // cl_order_content and tv_title both missing only cl_order_content is reported.
      id = R.id.cl_order_content;
      ConstraintLayout clOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (clOrderContent == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_item_1;
      AppCompatImageView imgItem1 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem1 == null) {
        break missingId;
      }

      id = R.id.img_item_2;
      AppCompatImageView imgItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem2 == null) {
        break missingId;
      }

      id = R.id.img_item_3;
      AppCompatImageView imgItem3 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem3 == null) {
        break missingId;
      }

      id = R.id.img_item_4;
      AppCompatImageView imgItem4 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem4 == null) {
        break missingId;
      }

      // The Layer is checked midway, so a layout lacking it fails here even when every item view
      // after it is present.
      id = R.id.layer_show_all;
      Layer layerShowAll = ViewBindings.findChildViewById(rootView, id);
      if (layerShowAll == null) {
        break missingId;
      }

      id = R.id.ll_item_0;
      LinearLayout llItem0 = ViewBindings.findChildViewById(rootView, id);
      if (llItem0 == null) {
        break missingId;
      }

      id = R.id.ll_item_1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item_2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item_3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_1;
      AppCompatTextView tvBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble1 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_2;
      AppCompatTextView tvBubble2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble2 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_3;
      AppCompatTextView tvBubble3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble3 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_4;
      AppCompatTextView tvBubble4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble4 == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      AppCompatTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // Final lookup; passing it guarantees all seventeen locals are non-null for the constructor
      // call.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type throws ClassCastException, not
      // the missing-view error.
      return new ItemviewUserCenterOrderBinding((ConstraintLayout) rootView, clOrderContent,
          imgArrow, imgItem1, imgItem2, imgItem3, imgItem4, layerShowAll, llItem0, llItem1, llItem2,
          llItem3, tvBubble1, tvBubble2, tvBubble3, tvBubble4, tvShowAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup; with img_item_3 missing, the message ends in
    // :id/img_item_3, following getResourceName's package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
