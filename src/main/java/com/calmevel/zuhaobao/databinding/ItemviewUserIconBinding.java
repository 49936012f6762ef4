/*
 * Binds the itemview_user_icon layout, whose root is an AvatarImageView exposed both as the root
 * and as ivUserIcon, plus the img_avatar_select child. inflate builds the tree and passes it to
 * bind. bind finds that one child and throws with its resource name if it is absent.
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
import com.calmevel.zuhaobao.common.widget.AvatarImageView;

public final class ItemviewUserIconBinding implements ViewBinding {
  @NonNull
  private final AvatarImageView rootView;

  @NonNull
  public final AppCompatImageView imgAvatarSelect;

  @NonNull
  public final AvatarImageView ivUserIcon;

  private ItemviewUserIconBinding(@NonNull AvatarImageView rootView,
      @NonNull AppCompatImageView imgAvatarSelect, @NonNull AvatarImageView ivUserIcon) {
    this.rootView = rootView;
    this.imgAvatarSelect = imgAvatarSelect;
    this.ivUserIcon = ivUserIcon;
  }

  @Override
  @NonNull
  public AvatarImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation. Attaching happens below only when asked
    // for, and needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The select image is the single searched id, so a failure always reports img_avatar_select.
      id = R.id.img_avatar_select;
      AppCompatImageView imgAvatarSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarSelect == null) {
        break missingId;
      }

      // ivUserIcon is the root itself, with no id search. A root of another type throws
      // ClassCastException here.
      AvatarImageView ivUserIcon = (AvatarImageView) rootView;

      // The root and ivUserIcon reach the constructor as the same instance.
      return new ItemviewUserIconBinding((AvatarImageView) rootView, imgAvatarSelect, ivUserIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
