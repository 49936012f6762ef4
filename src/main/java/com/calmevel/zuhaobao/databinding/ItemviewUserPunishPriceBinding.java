/*
 * Gives typed access to the five child views of the itemview_user_punish_price layout, two of
 * which are PriceRmbGemView instances. The inflate overloads build the tree and pass the root to
 * bind. bind resolves each id below that root in a fixed order and creates the binding through the
 * private constructor. Fields are final and assigned once. A missing id or a root that is not a
 * LinearLayout makes bind throw instead of returning a partial binding.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView;
import com.vallario.widget.widget.RoundTextView;

public final class ItemviewUserPunishPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTipArrow;

  @NonNull
  public final AppCompatTextView tvPendingTitle;

  @NonNull
  public final RoundTextView tvTips;

  /**
   * viewPendingPrice and viewPunishPrice share a type but come from different ids, so swapping the
   * ids in the layout would silently swap which value each field shows.
   */
  @NonNull
  public final PriceRmbGemView viewPendingPrice;

  @NonNull
  public final PriceRmbGemView viewPunishPrice;

  /**
   * Only reachable from bind, once every view has been found.
   */
  private ItemviewUserPunishPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTipArrow, @NonNull AppCompatTextView tvPendingTitle,
      @NonNull RoundTextView tvTips, @NonNull PriceRmbGemView viewPendingPrice,
      @NonNull PriceRmbGemView viewPunishPrice) {
    this.rootView = rootView;
    this.imgTipArrow = imgTipArrow;
    this.tvPendingTitle = tvPendingTitle;
    this.tvTips = tvTips;
    this.viewPendingPrice = viewPendingPrice;
    this.viewPunishPrice = viewPunishPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserPunishPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserPunishPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the flag; parent must not be
    // null if attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_user_punish_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by this point, so a failed lookup leaves the view in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemviewUserPunishPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this block skips the constructor call. id then holds the failed id, so the
    // message names the first missing view in the order img_tip_arrow, tv_pending_title, tv_tips,
    // view_pending_price, view_punish_price.
    missingId: {
      id = R.id.img_tip_arrow;
      ImageView imgTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTipArrow == null) {
        break missingId;
      }

      id = R.id.tv_pending_title;
      AppCompatTextView tvPendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      RoundTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_pending_price;
      PriceRmbGemView viewPendingPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPendingPrice == null) {
        break missingId;
      }

      id = R.id.view_punish_price;
      PriceRmbGemView viewPunishPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPunishPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemviewUserPunishPriceBinding((LinearLayout) rootView, imgTipArrow,
          tvPendingTitle, tvTips, viewPendingPrice, viewPunishPrice);
    }
    // Example: if view_punish_price is absent, id equals R.id.view_punish_price, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
