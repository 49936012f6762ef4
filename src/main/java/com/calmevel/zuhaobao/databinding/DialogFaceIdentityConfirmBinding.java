/*
 * Binds the dialog_face_identity_confirm layout: a FrameLayout root with a LinearLayout, a
 * TextView and two RoundTextViews from com.vallario.widget. inflate builds the layout and hands
 * its root to bind, which resolves ll_content, tv_cancel, tv_content and tv_open in that order. It
 * returns a binding only if all four exist; the first missing one is named in a
 * NullPointerException.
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

public final class DialogFaceIdentityConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Both tv_cancel and tv_open must be RoundTextViews. The unchecked generic lookup turns a
   * different class into a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final RoundTextView tvOpen;

  private DialogFaceIdentityConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RoundTextView tvCancel,
      @NonNull TextView tvContent, @NonNull RoundTextView tvOpen) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceIdentityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceIdentityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_face_identity_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceIdentityConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_open;
      RoundTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new DialogFaceIdentityConfirmBinding((FrameLayout) rootView, llContent, tvCancel,
          tvContent, tvOpen);
    }
    // id holds the failed lookup, for example R.id.tv_content when ll_content and tv_cancel were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
