/*
 * Wraps the inflated itemview_recent_method layout in an object whose public final fields hold its
 * views, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout, attach it if asked, and hand the root to bind. bind resolves each required child id in
 * turn and either builds the binding or throws, naming the first id it could not find. The root
 * must be a ShadowLayout, because it serves both as getRoot's result and as slContent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class ItemviewRecentMethodBinding implements ViewBinding {
  /**
   * Same object as slContent; bind casts the inflated root to ShadowLayout before storing it in
   * both.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Never null once a binding exists, since bind throws instead of constructing one with a missing
   * view.
   */
  @NonNull
  public final CountdownView cvPayBackLastTime;

  @NonNull
  public final ImageView imgPayBackTag;

  @NonNull
  public final ImageView imgRedPackage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice1;

  private ItemviewRecentMethodBinding(@NonNull ShadowLayout rootView,
      @NonNull CountdownView cvPayBackLastTime, @NonNull ImageView imgPayBackTag,
      @NonNull ImageView imgRedPackage, @NonNull LinearLayout llContent,
      @NonNull ShadowLayout slContent, @NonNull TextView tvMethod, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice1) {
    this.rootView = rootView;
    this.cvPayBackLastTime = cvPayBackLastTime;
    this.imgPayBackTag = imgPayBackTag;
    this.imgRedPackage = imgRedPackage;
    this.llContent = llContent;
    this.slContent = slContent;
    this.tvMethod = tvMethod;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice1 = tvPrice1;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewRecentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewRecentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // leaving the adding to the step below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_recent_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewRecentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so after a break id still holds the id that
    // failed; for example, if tv_method is absent the block exits with id set to R.id.tv_method,
    // and the message names that resource.
    missingId: {
      id = R.id.cv_pay_back_last_time;
      CountdownView cvPayBackLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvPayBackLastTime == null) {
        break missingId;
      }

      id = R.id.img_pay_back_tag;
      ImageView imgPayBackTag = ViewBindings.findChildViewById(rootView, id);
      if (imgPayBackTag == null) {
        break missingId;
      }

      id = R.id.img_red_package;
      ImageView imgRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPackage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Not searched for: the root itself is cast, so a root that is not a ShadowLayout fails here
      // with ClassCastException rather than with the missing-id exception.
      ShadowLayout slContent = (ShadowLayout) rootView;

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      return new ItemviewRecentMethodBinding((ShadowLayout) rootView, cvPayBackLastTime,
          imgPayBackTag, imgRedPackage, llContent, slContent, tvMethod, tvOriginPrice, tvPrice1);
    }
    // Reached only through a break; turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
