/*
 * Holds typed references to the five children of the view_home_navigation_item layout, whose root
 * is a ConstraintLayout. The children are the cIcon and uIcon images, a FrameLayout named icon, a
 * name text and an unread-number text. inflate builds the tree and passes it to bind. bind checks
 * each child exists and throws naming the first one it cannot find. Callers set text, images and
 * visibility through these fields; this class holds no state beyond the references.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewHomeNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cIcon;

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView uIcon;

  @NonNull
  public final TextView unreadNumber;

  private ViewHomeNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cIcon, @NonNull FrameLayout icon, @NonNull TextView name,
      @NonNull ImageView uIcon, @NonNull TextView unreadNumber) {
    this.rootView = rootView;
    this.cIcon = cIcon;
    this.icon = icon;
    this.name = name;
    this.uIcon = uIcon;
    this.unreadNumber = unreadNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it. The root is added
    // to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNavigationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order: c_icon, icon, name, u_icon, then unread_number. id keeps the
    // last one tried, so if only u_icon is absent the message names u_icon.
    missingId: {
      id = R.id.c_icon;
      ImageView cIcon = ViewBindings.findChildViewById(rootView, id);
      if (cIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      FrameLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.u_icon;
      ImageView uIcon = ViewBindings.findChildViewById(rootView, id);
      if (uIcon == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all five children were found.
      id = R.id.unread_number;
      TextView unreadNumber = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumber == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new ViewHomeNavigationItemBinding((ConstraintLayout) rootView, cIcon, icon, name,
          uIcon, unreadNumber);
    }
    // getResourceName gives the package:type/entry form of id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
