/*
 * Binds the itemview_home_order_card layout, whose root is a CardView, to eleven typed child
 * references: three ShadowLayouts, a RoundLinearLayout, an ImageView and six TextViews. The
 * inflate overloads build the tree from the layout and pass it to bind. bind walks the IDs in a
 * fixed order, throws at the first child it cannot find, and otherwise builds the instance through
 * the private constructor. The fields are final, so a binding can be kept and its views reused
 * each time the card is filled in.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ItemviewHomeOrderCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A plain TextView rather than a countdown widget; nothing in this class updates its text, so
   * any timer display has to be written to it by the caller.
   */
  @NonNull
  public final TextView countdownTime;

  /**
   * The local in bind is declared as RoundLinearLayout, so a view of another class under
   * fl_content fails with ClassCastException at that assignment rather than being reported as
   * missing.
   */
  @NonNull
  public final RoundLinearLayout flContent;

  @NonNull
  public final ImageView imgCover;

  /**
   * Each of the three ShadowLayout fields is resolved separately in bind; a missing one stops the
   * lookup of every child after it.
   */
  @NonNull
  public final ShadowLayout slLastTime;

  @NonNull
  public final ShadowLayout slOrderDetail;

  @NonNull
  public final ShadowLayout slStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTitle;

  private ItemviewHomeOrderCardBinding(@NonNull CardView rootView,
      @NonNull TextView countdownTime, @NonNull RoundLinearLayout flContent,
      @NonNull ImageView imgCover, @NonNull ShadowLayout slLastTime,
      @NonNull ShadowLayout slOrderDetail, @NonNull ShadowLayout slStatus,
      @NonNull TextView tvHint, @NonNull TextView tvOrderDetail, @NonNull TextView tvPrice,
      @NonNull TextView tvStatusName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countdownTime = countdownTime;
    this.flContent = flContent;
    this.imgCover = imgCover;
    this.slLastTime = slLastTime;
    this.slOrderDetail = slOrderDetail;
    this.slStatus = slStatus;
    this.tvHint = tvHint;
    this.tvOrderDetail = tvOrderDetail;
    this.tvPrice = tvPrice;
    this.tvStatusName = tvStatusName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHomeOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHomeOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only optional when attachToParent is false; with true it is dereferenced by
    // addView below.
    View root = inflater.inflate(R.layout.itemview_home_order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHomeOrderCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Eleven lookups run in sequence and any break jumps to the throw with id set to the failing
    // ID; e.g. if only tv_title is absent, the ten earlier lookups succeed and the message names
    // tv_title.
    missingId: {
      id = R.id.countdown_time;
      TextView countdownTime = ViewBindings.findChildViewById(rootView, id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.fl_content;
      RoundLinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.sl_last_time;
      ShadowLayout slLastTime = ViewBindings.findChildViewById(rootView, id);
      if (slLastTime == null) {
        break missingId;
      }

      id = R.id.sl_order_detail;
      ShadowLayout slOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (slOrderDetail == null) {
        break missingId;
      }

      id = R.id.sl_status;
      ShadowLayout slStatus = ViewBindings.findChildViewById(rootView, id);
      if (slStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root; it runs only after every child lookup has succeeded.
      return new ItemviewHomeOrderCardBinding((CardView) rootView, countdownTime, flContent,
          imgCover, slLastTime, slOrderDetail, slStatus, tvHint, tvOrderDetail, tvPrice,
          tvStatusName, tvTitle);
    }
    // Resolves the numeric ID to its resource name so the message shows which child of the layout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
