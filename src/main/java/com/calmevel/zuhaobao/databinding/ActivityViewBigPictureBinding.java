/*
 * Binds the activity_view_big_picture layout, whose FrameLayout root holds a finish-content
 * FrameLayout, a current-position TextView and a PhotoViewPager. bind resolves those three by id
 * in order and throws, naming the first that is missing. The inflate overloads only create the
 * tree and delegate to bind.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.PhotoViewPager;

public final class ActivityViewBigPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout found by lookup, distinct from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flFinishContent;

  @NonNull
  public final TextView tvCurrentPos;

  @NonNull
  public final PhotoViewPager vp;

  private ActivityViewBigPictureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFinishContent, @NonNull TextView tvCurrentPos,
      @NonNull PhotoViewPager vp) {
    this.rootView = rootView;
    this.flFinishContent = flFinishContent;
    this.tvCurrentPos = tvCurrentPos;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, supplies layout params only; attachToParent decides the addView
    // below.
    View root = inflater.inflate(R.layout.activity_view_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBigPictureBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    missingId: {
      // This id is camel-cased in the layout, so the resource name in an error would read
      // id/flFinishContent.
      id = R.id.flFinishContent;
      FrameLayout flFinishContent = ViewBindings.findChildViewById(rootView, id);
      if (flFinishContent == null) {
        break missingId;
      }

      id = R.id.tv_current_pos;
      TextView tvCurrentPos = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPos == null) {
        break missingId;
      }

      id = R.id.vp;
      PhotoViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; another root type throws ClassCastException.
      return new ActivityViewBigPictureBinding((FrameLayout) rootView, flFinishContent, tvCurrentPos,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
