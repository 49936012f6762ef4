/*
 * Binds the itemview_recent_method_pay_back layout: inflate creates the view tree, and bind
 * resolves its countdown and hourly price views into a binding whose fields stay fixed for its
 * lifetime. The root ShadowLayout doubles as slContent. If any required child cannot be found,
 * binding ends with an exception that names it.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class ItemviewRecentMethodPayBackBinding implements ViewBinding {
  /**
   * Holds the same ShadowLayout instance as slContent.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final CountdownView cvPayBackLastTime;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final TextView tvHourPrice;

  private ItemviewRecentMethodPayBackBinding(@NonNull ShadowLayout rootView,
      @NonNull CountdownView cvPayBackLastTime, @NonNull ShadowLayout slContent,
      @NonNull TextView tvHourPrice) {
    this.rootView = rootView;
    this.cvPayBackLastTime = cvPayBackLastTime;
    this.slContent = slContent;
    this.tvHourPrice = tvHourPrice;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewRecentMethodPayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewRecentMethodPayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the separate addView decides attachment;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_recent_method_pay_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewRecentMethodPayBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported: if both cv_pay_back_last_time and tv_hour_price
    // are absent, only the countdown's id appears in the message.
    missingId: {
      id = R.id.cv_pay_back_last_time;
      CountdownView cvPayBackLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvPayBackLastTime == null) {
        break missingId;
      }

      // Cast rather than searched, since slContent is the root; a root of another type throws
      // ClassCastException here.
      ShadowLayout slContent = (ShadowLayout) rootView;

      id = R.id.tv_hour_price;
      TextView tvHourPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHourPrice == null) {
        break missingId;
      }

      return new ItemviewRecentMethodPayBackBinding((ShadowLayout) rootView, cvPayBackLastTime,
          slContent, tvHourPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
