/*
 * Binds a banner layout whose root is itself a NetworkImageView. inflate loads the layout and
 * hands the root to bind. bind checks it for null and exposes the same object both as getRoot and
 * as the imageView field, so callers can load the banner image through either reference.
 */
package com.calmevel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.common.R;
import com.vallario.widget.image.NetworkImageView;

public final class DialogItemBannerBinding implements ViewBinding {
  @NonNull
  private final NetworkImageView rootView;

  /**
   * Refers to the same view object as rootView, not to a child.
   */
  @NonNull
  public final NetworkImageView imageView;

  private DialogItemBannerBinding(@NonNull NetworkImageView rootView,
      @NonNull NetworkImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public NetworkImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned view is the image view itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_item_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is the only view, so it is cast once and reused for both
    // fields.
    NetworkImageView imageView = (NetworkImageView) rootView;

    return new DialogItemBannerBinding((NetworkImageView) rootView, imageView);
  }
}
