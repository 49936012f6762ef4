/*
 * Wraps the module_zhw_float_item_image layout, whose sole view is an ImageView root; inflate
 * builds it and bind exposes it through both rootView and imageView.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;


public final class ModuleZhwFloatItemImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  public ModuleZhwFloatItemImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_zhw_float_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatItemImageBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with the message rootView, before the cast below can be
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done: the root is cast directly, so bind succeeds for any ImageView and
    // throws a ClassCastException otherwise.
    ImageView imageView = (ImageView) rootView;

    return new ModuleZhwFloatItemImageBinding((ImageView) rootView, imageView);
  }
}
