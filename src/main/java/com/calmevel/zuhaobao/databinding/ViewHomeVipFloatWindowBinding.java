/*
 * Holds typed references to the close button and the network-loaded icon of the
 * view_home_vip_float_window layout, whose root is a ConstraintLayout. inflate builds the tree and
 * passes it to bind. bind finds both children by id and throws naming whichever is missing first.
 * The fields are final and set once, so a binding stays tied to its tree.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.image.NetworkImageView;

public final class ViewHomeVipFloatWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final NetworkImageView imgIcon;

  private ViewHomeVipFloatWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull NetworkImageView imgIcon) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeVipFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeVipFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params. The root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_vip_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeVipFloatWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // close_btn is looked up before img_icon. If both are absent, the message names close_btn.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.img_icon;
      NetworkImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after both
      // lookups have succeeded.
      return new ViewHomeVipFloatWindowBinding((ConstraintLayout) rootView, closeBtn, imgIcon);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
