/*
 * Binds the filter item, whose root is a ShadowLayout from an external library. slContent is the
 * root itself, and imgRightHint and tvContent are looked up by ID. Both inflate overloads end in
 * bind, which throws a NullPointerException naming the first of those two IDs that it cannot find.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class ItemviewFilterItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView imgRightHint;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final TextView tvContent;

  private ItemviewFilterItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView imgRightHint, @NonNull ShadowLayout slContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgRightHint = imgRightHint;
    this.slContent = slContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup comes before the root cast. A layout lacking img_right_hint reports the
      // missing view before any ClassCastException from a root of the wrong type.
      id = R.id.img_right_hint;
      ImageView imgRightHint = ViewBindings.findChildViewById(rootView, id);
      if (imgRightHint == null) {
        break missingId;
      }

      // slContent is the root, not a child, so getRoot() and slContent return the same
      // ShadowLayout.
      ShadowLayout slContent = (ShadowLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts go to the same object, so the two fields
      // always agree.
      return new ItemviewFilterItemBinding((ShadowLayout) rootView, imgRightHint, slContent,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
