/*
 * Binds the item_confirm_order_account_info layout, a RoundLinearLayout root with ten required
 * children: an image, a tag view, three text views, two image buttons, two RecyclerViews and a
 * LinearLayout. Callers get an instance from either inflate overload, both of which end in bind,
 * or from bind on an existing item view. bind walks the ten IDs in a fixed order, stops at the
 * first one not found and throws with its resource name, so a returned binding holds every view.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.AccountTagsView;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ItemConfirmOrderAccountInfoBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Typed as the NetworkRoundImageView class, so the XML element under accountImage must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final NetworkRoundImageView accountImage;

  @NonNull
  public final AccountTagsView accountTag;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView addBtn;

  /**
   * One of two RecyclerViews in this item; both are required and are looked up separately by ID.
   */
  @NonNull
  public final RecyclerView duration;

  @NonNull
  public final TextView rentHour;

  @NonNull
  public final RecyclerView rentHourDiscount;

  /**
   * Looked up by its own ID, separately from rentHourDiscount, so both must be present.
   */
  @NonNull
  public final LinearLayout rentHourDiscountView;

  @NonNull
  public final TextView serviceInfo;

  @NonNull
  public final ImageView subtractBtn;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ItemConfirmOrderAccountInfoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull NetworkRoundImageView accountImage, @NonNull AccountTagsView accountTag,
      @NonNull TextView accountTitle, @NonNull ImageView addBtn, @NonNull RecyclerView duration,
      @NonNull TextView rentHour, @NonNull RecyclerView rentHourDiscount,
      @NonNull LinearLayout rentHourDiscountView, @NonNull TextView serviceInfo,
      @NonNull ImageView subtractBtn) {
    this.rootView = rootView;
    this.accountImage = accountImage;
    this.accountTag = accountTag;
    this.accountTitle = accountTitle;
    this.addBtn = addBtn;
    this.duration = duration;
    this.rentHour = rentHour;
    this.rentHourDiscount = rentHourDiscount;
    this.rentHourDiscountView = rentHourDiscountView;
    this.serviceInfo = serviceInfo;
    this.subtractBtn = subtractBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but detached; it is attached afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_confirm_order_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderAccountInfoBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the error path after it can read the ID of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends the block, so later IDs are not
      // checked once one is missing.
      id = R.id.accountImage;
      NetworkRoundImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.accountTag;
      // The assignment casts the generic lookup result to AccountTagsView, so a view of another
      // class under accountTag throws ClassCastException instead of the missing-ID error.
      AccountTagsView accountTag = ViewBindings.findChildViewById(rootView, id);
      if (accountTag == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.addBtn;
      // If addBtn and subtractBtn are both absent, addBtn is reported because it is checked fourth
      // and subtractBtn tenth.
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.duration;
      // As with every lookup here, a miss leaves id at R.id.duration and skips the remaining
      // checks.
      RecyclerView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.rentHour;
      TextView rentHour = ViewBindings.findChildViewById(rootView, id);
      if (rentHour == null) {
        break missingId;
      }

      id = R.id.rentHourDiscount;
      RecyclerView rentHourDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rentHourDiscount == null) {
        break missingId;
      }

      id = R.id.rentHourDiscountView;
      LinearLayout rentHourDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (rentHourDiscountView == null) {
        break missingId;
      }

      id = R.id.serviceInfo;
      TextView serviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfo == null) {
        break missingId;
      }

      id = R.id.subtractBtn;
      ImageView subtractBtn = ViewBindings.findChildViewById(rootView, id);
      if (subtractBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout root to be a
      // RoundLinearLayout.
      return new ItemConfirmOrderAccountInfoBinding((RoundLinearLayout) rootView, accountImage,
          accountTag, accountTitle, addBtn, duration, rentHour, rentHourDiscount,
          rentHourDiscountView, serviceInfo, subtractBtn);
    }
    // The message shows the package:id/entry name, for instance ending in :id/serviceInfo when
    // that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
