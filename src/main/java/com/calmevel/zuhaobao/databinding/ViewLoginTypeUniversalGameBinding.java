/*
 * Holds typed references to the view_login_type_universal_game layout, a RoundConstraintLayout
 * root with a single image view. inflate builds the tree and hands it to bind. bind either finds
 * the image child and builds the binding, or throws a NullPointerException naming the missing id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ViewLoginTypeUniversalGameBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCloud;

  private ViewLoginTypeUniversalGameBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView imgCloud) {
    this.rootView = rootView;
    this.imgCloud = imgCloud;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginTypeUniversalGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginTypeUniversalGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment follows just when attachToParent is
    // true, and a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_login_type_universal_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginTypeUniversalGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_cloud;
      AppCompatImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      // A root that is not a RoundConstraintLayout makes this cast throw ClassCastException.
      return new ViewLoginTypeUniversalGameBinding((RoundConstraintLayout) rootView, imgCloud);
    }
    // Only one lookup exists, so a failure here always reports img_cloud.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
