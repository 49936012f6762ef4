package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmevel.zuhaobao.R;

/**
 * Binding for R.layout.pop_window_dislike_account.
 */
public final class PopWindowDislikeAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDislikeContent;

  @NonNull
  public final RelativeLayout rlAccountDislike;

  @NonNull
  public final ImageView imgCloseDislike;

  private PopWindowDislikeAccountBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDislikeContent, @NonNull RelativeLayout rlAccountDislike, @NonNull ImageView imgCloseDislike) {
    this.rootView = rootView;
    this.flDislikeContent = flDislikeContent;
    this.rlAccountDislike = rlAccountDislike;
    this.imgCloseDislike = imgCloseDislike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowDislikeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowDislikeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_dislike_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowDislikeAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_dislike_content;
      FrameLayout flDislikeContent = ViewBindings.findChildViewById(rootView, id);
      if (flDislikeContent == null) {
        break missingId;
      }

      id = R.id.rl_account_dislike;
      RelativeLayout rlAccountDislike = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountDislike == null) {
        break missingId;
      }

      id = R.id.img_close_dislike;
      ImageView imgCloseDislike = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDislike == null) {
        break missingId;
      }

      return new PopWindowDislikeAccountBinding((FrameLayout) rootView, flDislikeContent, rlAccountDislike, imgCloseDislike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
