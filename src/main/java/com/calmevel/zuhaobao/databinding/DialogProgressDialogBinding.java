/*
 * Binds the dialog_progress_dialog layout, rooted in a FrameLayout, to a CircleProgressBarView and
 * two TextViews. inflate creates the tree and bind resolves the three ids in order, creating the
 * binding only when all are found and throwing otherwise.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.CircleProgressBarView;

public final class DialogProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressBarView mPbProgress;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvProgress;

  /**
   * Private, so bind is the only path and no field can be null.
   */
  private DialogProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressBarView mPbProgress, @NonNull TextView mTvCancel,
      @NonNull TextView mTvProgress) {
    this.rootView = rootView;
    this.mPbProgress = mPbProgress;
    this.mTvCancel = mTvCancel;
    this.mTvProgress = mTvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. That way the returned view is always the layout
    // root passed on to bind.
    View root = inflater.inflate(R.layout.dialog_progress_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // With only three lookups, for example a missing mTvCancel leaves id at R.id.mTvCancel after
    // the second check.
    missingId: {
      id = R.id.mPbProgress;
      CircleProgressBarView mPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (mPbProgress == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvProgress;
      TextView mTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mTvProgress == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, or this cast throws.
      return new DialogProgressDialogBinding((FrameLayout) rootView, mPbProgress, mTvCancel,
          mTvProgress);
    }
    // Builds the package:id/entry name that the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
