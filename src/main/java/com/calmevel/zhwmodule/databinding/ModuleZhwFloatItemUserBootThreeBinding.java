/*
 * Gives typed references into the module_zhw_float_item_user_boot_three layout: the LinearLayout
 * root, an image view and a tips text. The inflate overloads produce the tree and call bind, and
 * every path that returns an instance has found both children.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;


public final class ModuleZhwFloatItemUserBootThreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tips;

  public ModuleZhwFloatItemUserBootThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tips) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatItemUserBootThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatItemUserBootThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below dereferences
    // it and throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_zhw_float_item_user_boot_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatItemUserBootThreeBinding bind(@NonNull View rootView) {
    // id records the most recent lookup, so after a break out of the labelled block the exception
    // can turn it into a resource name, such as the one for tips when only tips is absent.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new ModuleZhwFloatItemUserBootThreeBinding((LinearLayout) rootView, imageView, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
