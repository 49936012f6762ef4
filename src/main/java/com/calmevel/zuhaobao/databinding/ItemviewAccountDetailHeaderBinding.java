/*
 * Wraps the inflated account-detail header layout, whose root is a ConstraintLayout, and exposes
 * its twenty-six required child views as typed fields so callers never search the view tree
 * themselves. Both inflate overloads end in bind, which resolves each child by resource id in the
 * same order as the fields. It only builds the object once every lookup has succeeded. One missing
 * view stops the whole bind with a NullPointerException naming that id, so a returned instance
 * holds a non-null reference in every field. The object keeps no other state than these
 * references, all tied to the one root it was bound from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.AccountTagsView;
import com.calmevel.zuhaobao.detail.view.NoTouchRecyclerView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private; holding one keeps every bound
 * child view reachable for as long as the binding lives.
 */
public final class ItemviewAccountDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView couponPriceTips;

  @NonNull
  public final ImageView imgDetailDiscount;

  @NonNull
  public final ImageView imgDetailDiscount2;

  @NonNull
  public final ImageView imgRedPackage;

  @NonNull
  public final LinearLayout llDayPrice;

  @NonNull
  public final LinearLayout llHourPrice;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llRedPacket;

  @NonNull
  public final LinearLayout llRentHour;

  @NonNull
  public final LinearLayout llRentLong;

  /**
   * Declared as AccountTagsView, so the view carrying this id in the layout must be of that class
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final AccountTagsView recycleView;

  @NonNull
  public final RecyclerView rvRedPacket;

  @NonNull
  public final NoTouchRecyclerView rvRentHour;

  @NonNull
  public final NoTouchRecyclerView rvRentLong;

  @NonNull
  public final AppCompatTextView tvAccountTitle;

  @NonNull
  public final AppCompatTextView tvAccountType;

  @NonNull
  public final AppCompatTextView tvDayPrice;

  @NonNull
  public final AppCompatTextView tvDayPriceUnit;

  @NonNull
  public final AppCompatTextView tvHourPrice;

  @NonNull
  public final AppCompatTextView tvHourPriceUnit;

  @NonNull
  public final TextView tvPreHourPrice;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvRentCount;

  @NonNull
  public final View viewDivide;

  /**
   * Only stores references; every argument has already been checked for null by bind, its only
   * caller.
   */
  private ItemviewAccountDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull TextView couponPriceTips,
      @NonNull ImageView imgDetailDiscount, @NonNull ImageView imgDetailDiscount2,
      @NonNull ImageView imgRedPackage, @NonNull LinearLayout llDayPrice,
      @NonNull LinearLayout llHourPrice, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRecharge, @NonNull LinearLayout llRedPacket,
      @NonNull LinearLayout llRentHour, @NonNull LinearLayout llRentLong,
      @NonNull AccountTagsView recycleView, @NonNull RecyclerView rvRedPacket,
      @NonNull NoTouchRecyclerView rvRentHour, @NonNull NoTouchRecyclerView rvRentLong,
      @NonNull AppCompatTextView tvAccountTitle, @NonNull AppCompatTextView tvAccountType,
      @NonNull AppCompatTextView tvDayPrice, @NonNull AppCompatTextView tvDayPriceUnit,
      @NonNull AppCompatTextView tvHourPrice, @NonNull AppCompatTextView tvHourPriceUnit,
      @NonNull TextView tvPreHourPrice, @NonNull AppCompatTextView tvRecharge,
      @NonNull AppCompatTextView tvRentCount, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.banner = banner;
    this.couponPriceTips = couponPriceTips;
    this.imgDetailDiscount = imgDetailDiscount;
    this.imgDetailDiscount2 = imgDetailDiscount2;
    this.imgRedPackage = imgRedPackage;
    this.llDayPrice = llDayPrice;
    this.llHourPrice = llHourPrice;
    this.llPrice = llPrice;
    this.llRecharge = llRecharge;
    this.llRedPacket = llRedPacket;
    this.llRentHour = llRentHour;
    this.llRentLong = llRentLong;
    this.recycleView = recycleView;
    this.rvRedPacket = rvRedPacket;
    this.rvRentHour = rvRentHour;
    this.rvRentLong = rvRentLong;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAccountType = tvAccountType;
    this.tvDayPrice = tvDayPrice;
    this.tvDayPriceUnit = tvDayPriceUnit;
    this.tvHourPrice = tvHourPrice;
    this.tvHourPriceUnit = tvHourPriceUnit;
    this.tvPreHourPrice = tvPreHourPrice;
    this.tvRecharge = tvRecharge;
    this.tvRentCount = tvRentCount;
    this.viewDivide = viewDivide;
  }

  /**
   * Overrides the ViewBinding method with a narrower return type, so callers can use the root as a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewAccountDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewAccountDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so parent only supplies layout params during
    // inflation and the returned root is the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.itemview_account_detail_header, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, such as a recycled item view, as long as rootView is
   * a ConstraintLayout containing every required id.
   */
  @NonNull
  public static ItemviewAccountDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the identifier that was not found; control can only leave the block normally through
    // its final return.
    missingId: {
      id = R.id.banner;
      // findChildViewById takes its return type from this assignment, so a view with this id but
      // of another class throws ClassCastException here instead of yielding null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.couponPriceTips;
      TextView couponPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceTips == null) {
        break missingId;
      }

      id = R.id.imgDetailDiscount;
      ImageView imgDetailDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailDiscount == null) {
        break missingId;
      }

      id = R.id.imgDetailDiscount2;
      ImageView imgDetailDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailDiscount2 == null) {
        break missingId;
      }

      // Layout ids mix snake_case and camelCase, but each field uses the camelCase form, so
      // img_red_package is stored in imgRedPackage.
      id = R.id.img_red_package;
      ImageView imgRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPackage == null) {
        break missingId;
      }

      id = R.id.ll_day_price;
      LinearLayout llDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDayPrice == null) {
        break missingId;
      }

      id = R.id.ll_hour_price;
      LinearLayout llHourPrice = ViewBindings.findChildViewById(rootView, id);
      if (llHourPrice == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_red_packet;
      LinearLayout llRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_rent_hour;
      LinearLayout llRentHour = ViewBindings.findChildViewById(rootView, id);
      if (llRentHour == null) {
        break missingId;
      }

      id = R.id.ll_rent_long;
      LinearLayout llRentLong = ViewBindings.findChildViewById(rootView, id);
      if (llRentLong == null) {
        break missingId;
      }

      id = R.id.recycleView;
      AccountTagsView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rv_red_packet;
      RecyclerView rvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (rvRedPacket == null) {
        break missingId;
      }

      id = R.id.rv_rent_hour;
      // Both rent lists share the NoTouchRecyclerView type; a plain RecyclerView under either id
      // would fail the type check at this assignment.
      NoTouchRecyclerView rvRentHour = ViewBindings.findChildViewById(rootView, id);
      if (rvRentHour == null) {
        break missingId;
      }

      id = R.id.rv_rent_long;
      NoTouchRecyclerView rvRentLong = ViewBindings.findChildViewById(rootView, id);
      if (rvRentLong == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      AppCompatTextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      AppCompatTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvDayPrice;
      AppCompatTextView tvDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tvDayPriceUnit;
      AppCompatTextView tvDayPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvHourPrice;
      AppCompatTextView tvHourPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHourPrice == null) {
        break missingId;
      }

      id = R.id.tvHourPriceUnit;
      AppCompatTextView tvHourPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_pre_hour_price;
      TextView tvPreHourPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreHourPrice == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRentCount;
      AppCompatTextView tvRentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRentCount == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id satisfies the lookup.
      id = R.id.viewDivide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The cast requires the layout
      // root itself to be a ConstraintLayout; another root type throws ClassCastException rather
      // than the missing-id error.
      return new ItemviewAccountDetailHeaderBinding((ConstraintLayout) rootView, banner,
          couponPriceTips, imgDetailDiscount, imgDetailDiscount2, imgRedPackage, llDayPrice,
          llHourPrice, llPrice, llRecharge, llRedPacket, llRentHour, llRentLong, recycleView,
          rvRedPacket, rvRentHour, rvRentLong, tvAccountTitle, tvAccountType, tvDayPrice,
          tvDayPriceUnit, tvHourPrice, tvHourPriceUnit, tvPreHourPrice, tvRecharge, tvRentCount,
          viewDivide);
    }
    // Example: if the layout lacks tvRecharge, every lookup through tvPreHourPrice succeeds, the
    // break leaves id as R.id.tvRecharge, and getResourceName returns a name of the form
    // package:id/tvRecharge for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so after adding it a second missing id can still
    // surface on the next bind; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
