/*
 * Holds the face-verify layout's views in final fields so callers reach them without repeated
 * lookups. inflate builds the layout, optionally adds it to a parent, then hands the root to bind.
 * bind looks up six required child views in order, stops at the first one missing, and reports its
 * resource name.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.R;
import com.vallario.widget.button.AppButton;

public final class LibSafetyCheckActivityFaceVerifyBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final EditText cardIdInput;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView faceVerifyCount;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final AppButton okBtn;

  private LibSafetyCheckActivityFaceVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementContent, @NonNull EditText cardIdInput,
      @NonNull ImageView checkbox, @NonNull TextView faceVerifyCount, @NonNull EditText nameInput,
      @NonNull AppButton okBtn) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.cardIdInput = cardIdInput;
    this.checkbox = checkbox;
    this.faceVerifyCount = faceVerifyCount;
    this.nameInput = nameInput;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so that bind always
    // gets the inflated root, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.lib_safety_check_activity_face_verify, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckActivityFaceVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break means id names the absent view; falling through to the return
    // means all six were found.
    missingId: {
      id = R.id.agreementContent;
      TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.cardIdInput;
      EditText cardIdInput = ViewBindings.findChildViewById(rootView, id);
      if (cardIdInput == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.faceVerifyCount;
      TextView faceVerifyCount = ViewBindings.findChildViewById(rootView, id);
      if (faceVerifyCount == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new LibSafetyCheckActivityFaceVerifyBinding((LinearLayout) rootView, agreementContent,
          cardIdInput, checkbox, faceVerifyCount, nameInput, okBtn);
    }
    // Example: if nameInput is absent, the first four lookups pass, id is R.id.nameInput, and the
    // message ends with a name of the form package:id/nameInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
