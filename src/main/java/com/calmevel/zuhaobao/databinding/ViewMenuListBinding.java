/*
 * Holds typed references to the view_menu_list layout: a LinearLayout root, also exposed as
 * menuDialogRoot, plus a cancel text, two texts tvParam1 and tvParam2, and a spacer view. inflate
 * hands the tree to bind. bind takes menuDialogRoot from the root itself, then finds the other
 * four children in order, and throws a NullPointerException naming the first absent id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuDialogRoot;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvParam1;

  @NonNull
  public final TextView tvParam2;

  /**
   * Typed as a plain View, so any widget carrying the view_space id binds here.
   */
  @NonNull
  public final View viewSpace;

  private ViewMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuDialogRoot, @NonNull AppCompatTextView tvCancel,
      @NonNull TextView tvParam1, @NonNull TextView tvParam2, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.menuDialogRoot = menuDialogRoot;
    this.tvCancel = tvCancel;
    this.tvParam1 = tvParam1;
    this.tvParam2 = tvParam2;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The root is added below just when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken by casting the root rather than by a lookup, so no id can be missing here. A root
      // that is not a LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout menuDialogRoot = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_param1;
      TextView tvParam1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParam1 == null) {
        break missingId;
      }

      id = R.id.tv_param2;
      TextView tvParam2 = ViewBindings.findChildViewById(rootView, id);
      if (tvParam2 == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // menuDialogRoot and rootView are the same object.
      return new ViewMenuListBinding((LinearLayout) rootView, menuDialogRoot, tvCancel, tvParam1,
          tvParam2, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
