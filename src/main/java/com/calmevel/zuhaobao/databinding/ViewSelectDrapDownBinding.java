/*
 * Wraps the view_select_drap_down layout, whose root is a MotionLayout, together with an image
 * view and a text view found beneath it. bind stores the root twice, as rootView and as clContent,
 * so both names refer to the same MotionLayout. Only the other two views are looked up, so only
 * they can trigger the missing-view exception.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewSelectDrapDownBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * This is the same object as the root, not a separate child, so changes made through either
   * reference act on one view.
   */
  @NonNull
  public final MotionLayout clContent;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewSelectDrapDownBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout clContent, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgArrow = imgArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectDrapDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDrapDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.view_select_drap_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDrapDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any id is checked, and this field needs no child search.
      MotionLayout clContent = (MotionLayout) rootView;

      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This casts the same view again; it cannot fail here because the identical cast above
      // already succeeded.
      return new ViewSelectDrapDownBinding((MotionLayout) rootView, clContent, imgArrow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of img_arrow or tv_title, whichever lookup broke out
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
