/*
 * Binds the image-tip dialog layout to a holder with six required child views: card, description,
 * mascot image, OK button, title and spacer. inflate loads the layout and passes the root to bind.
 * bind looks each child up by ID and fails with the first missing ID's resource name. On success
 * the children and the ConstraintLayout root are kept in final fields, so one binding stays tied
 * to one inflated tree.
 */
package com.calmevel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.common.R;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.image.NetworkImageView;
import com.vallario.widget.layout.RoundLinearLayout;

public final class DialogImageTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout cardLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final NetworkImageView mascotImage;

  @NonNull
  public final AppButton okBtn;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View because only its presence and position in the layout are bound, with no
   * widget-specific API.
   */
  @NonNull
  public final View topSpacer;

  /**
   * Private; bind is the only way to create an instance, so every field is non-null once it
   * exists.
   */
  private DialogImageTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout cardLayout, @NonNull TextView desc,
      @NonNull NetworkImageView mascotImage, @NonNull AppButton okBtn, @NonNull TextView title,
      @NonNull View topSpacer) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.desc = desc;
    this.mascotImage = mascotImage;
    this.okBtn = okBtn;
    this.title = title;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_image_tip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, then breaks to the shared throw if the view is absent. For
    // example, if desc is missing, id still equals R.id.desc and the later lookups never run.
    missingId: {
      id = R.id.cardLayout;
      RoundLinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.mascotImage;
      NetworkImageView mascotImage = ViewBindings.findChildViewById(rootView, id);
      if (mascotImage == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSpacer;
      // findChildViewById searches the root's descendants, so the spacer can sit at any depth
      // under the root.
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogImageTipBinding((ConstraintLayout) rootView, cardLayout, desc, mascotImage,
          okBtn, title, topSpacer);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
