/*
 * Binds the itemview_user_footpoint_date layout. It exposes the ConstraintLayout root twice, once
 * as the root and once as motionLayout, along with a select image and a date text. inflate builds
 * the tree and passes it to bind. bind finds the image and the text in turn and throws on the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewUserFootpointDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSelectDate;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  private ItemviewUserFootpointDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSelectDate, @NonNull ConstraintLayout motionLayout,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.imgSelectDate = imgSelectDate;
    this.motionLayout = motionLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserFootpointDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserFootpointDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the manual addView below, not by the inflater, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.itemview_user_footpoint_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserFootpointDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_select_date is searched first. When it is missing, tv_date is never checked, and the
      // message names img_select_date.
      id = R.id.img_select_date;
      AppCompatImageView imgSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectDate == null) {
        break missingId;
      }

      // motionLayout is the root itself, so no id is set or searched for it. This step cannot
      // break out of the block, though the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // getRoot and motionLayout return the same instance.
      return new ItemviewUserFootpointDateBinding((ConstraintLayout) rootView, imgSelectDate,
          motionLayout, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
