/*
 * Binds the login agreement guide dialog, rooted in a LinearLayout, to a commit button, a
 * description text and a dismiss button. inflate feeds the inflated tree to bind, which looks up
 * tv_commit, tv_desc and tv_dismiss in turn. The binding is built only when all three exist;
 * otherwise bind throws with the first missing id's name.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.widget.RoundTextView;

public final class DialogLoginAgreementGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvCommit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundTextView tvDismiss;

  private DialogLoginAgreementGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvCommit, @NonNull TextView tvDesc,
      @NonNull RoundTextView tvDismiss) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.tvDesc = tvDesc;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_agreement_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out here. For example, with tv_desc missing, id equals R.id.tv_desc
    // at the throw even if tv_dismiss is missing too.
    missingId: {
      id = R.id.tv_commit;
      RoundTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      RoundTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogLoginAgreementGuideBinding((LinearLayout) rootView, tvCommit, tvDesc,
          tvDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
