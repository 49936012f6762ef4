/*
 * Holds typed references to the five views of the view_delete_game_pop layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, and bind can also be called on a view tree that
 * already exists. bind looks up each child by ID and stops at the first one it cannot find, so any
 * object it returns has every field set.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewDeleteGamePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSaveBackUp;

  @NonNull
  public final RelativeLayout llContent1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private ViewDeleteGamePopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSaveBackUp, @NonNull RelativeLayout llContent1,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSaveBackUp = imgSaveBackUp;
    this.llContent1 = llContent1;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteGamePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteGamePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching is false lets the inflater build layout params from that
    // parent without adding the view; attaching is then done by hand. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_delete_game_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteGamePopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves it holding exactly the ID that
      // failed. Lookups stop at the first missing view, so any later missing views go unreported.
      id = R.id.img_save_backUp;
      ImageView imgSaveBackUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveBackUp == null) {
        break missingId;
      }

      id = R.id.ll_content1;
      RelativeLayout llContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new ViewDeleteGamePopBinding((FrameLayout) rootView, imgSaveBackUp, llContent1,
          tvCancel, tvCommit, tvTitle);
    }
    // This line is reached only through a break. For example, if tv_cancel is absent,
    // getResourceName yields a name of the form package:id/tv_cancel, and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
