/*
 * Binds R.layout.fragment_dialog_preview_cards, a FrameLayout root holding two LinearLayout
 * containers and two TextViews paired by the step 1 and step 2 ids. inflate builds the tree and
 * passes it to bind. bind resolves the four ids in order and constructs the binding only if all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentDialogPreviewCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final TextView tvKnowStep1;

  @NonNull
  public final TextView tvKnowStep2;

  /**
   * Reached only from bind, after every argument is known non-null; the root is typed FrameLayout
   * to match getRoot.
   */
  private FragmentDialogPreviewCardsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2, @NonNull TextView tvKnowStep1,
      @NonNull TextView tvKnowStep2) {
    this.rootView = rootView;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.tvKnowStep1 = tvKnowStep1;
    this.tvKnowStep2 = tvKnowStep2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPreviewCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent, default layout params, and the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPreviewCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment so addView runs only on request. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_dialog_preview_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPreviewCardsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks stop at the first gap: with ll_step_1 present and ll_step_2 absent, the exception
      // names ll_step_2 and neither tv_know id is looked up.
      id = R.id.ll_step_1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step_2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.tv_know_step_1;
      TextView tvKnowStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowStep1 == null) {
        break missingId;
      }

      id = R.id.tv_know_step_2;
      TextView tvKnowStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowStep2 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException even
      // when all four children exist.
      return new FragmentDialogPreviewCardsBinding((FrameLayout) rootView, llStep1, llStep2,
          tvKnowStep1, tvKnowStep2);
    }
    // id still holds the failed lookup because each break leaves the block right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
