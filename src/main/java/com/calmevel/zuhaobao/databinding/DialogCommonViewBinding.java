/*
 * Binds the dialog_common_view layout: a FrameLayout root with a LinearLayout, two TextViews and
 * two RoundTextViews from com.vallario.widget. inflate builds the layout and passes its root to
 * bind. bind's result either holds all five children or is never returned, because a missing id
 * ends in a NullPointerException.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.widget.RoundTextView;

public final class DialogCommonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBody;

  /**
   * bind needs the view under tv_cancel to be a RoundTextView. The generic lookup returns it
   * unchecked, so a type mismatch shows up as a ClassCastException at the assignment, not as the
   * missing-id error.
   */
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvBody,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvCommit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvBody = tvBody;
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
  public static DialogCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can generate matching layout params. With
    // attachToParent true, the root is added by addView below, which throws on a null parent.
    View root = inflater.inflate(R.layout.dialog_common_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ll_content, tv_body, tv_cancel, tv_commit, then tv_title. The first
   * miss decides the reported name, and the root must be a FrameLayout.
   */
  @NonNull
  public static DialogCommonViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      RoundTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonViewBinding((FrameLayout) rootView, llContent, tvBody, tvCancel,
          tvCommit, tvTitle);
    }
    // For example, if ll_content and tv_body exist but tv_cancel does not, id is R.id.tv_cancel
    // here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
