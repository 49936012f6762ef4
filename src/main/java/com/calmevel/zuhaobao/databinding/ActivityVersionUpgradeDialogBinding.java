/*
 * Binds the activity_version_upgrade_dialog layout: a close image, a rounded content container, an
 * update button and two text views, plus flContentView, which is the root itself. bind looks up
 * five children by id and takes the root directly instead of searching for it. It throws with the
 * first missing id's resource name, and both inflate methods end in bind.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ActivityVersionUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RoundLinearLayout content;

  /**
   * Same object as rootView, so getRoot() and flContentView are interchangeable.
   */
  @NonNull
  public final ConstraintLayout flContentView;

  @NonNull
  public final AppButton updateBtn;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final TextView versionName;

  private ActivityVersionUpgradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RoundLinearLayout content,
      @NonNull ConstraintLayout flContentView, @NonNull AppButton updateBtn,
      @NonNull TextView updateContent, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content = content;
    this.flContentView = flContentView;
    this.updateBtn = updateBtn;
    this.updateContent = updateContent;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under the attachToParent flag, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_version_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpgradeDialogBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This id comes from the com.library.im R class, not the app's own, so the content view must
      // carry that library's content id in the layout.
      id = com.library.im.R.id.content;
      RoundLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup here: findChildViewById only searches below rootView, so it would never match
      // the root, and the root is used directly.
      ConstraintLayout flContentView = (ConstraintLayout) rootView;

      // Because id moves on to update_btn only after content was found, a missing update button is
      // reported as update_btn, not content.
      id = R.id.update_btn;
      AppButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new ActivityVersionUpgradeDialogBinding((ConstraintLayout) rootView, closeBtn, content,
          flContentView, updateBtn, updateContent, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
