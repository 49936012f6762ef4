/*
 * Binds the layout_bind_phone layout, whose root RelativeLayout is also exposed as llThird, and
 * one child text view. inflate builds the tree and passes it to bind. bind casts the root, looks
 * up tv_bind_phone below it, and passes all three references to the private constructor.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class LayoutBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout llThird;

  @NonNull
  public final TextView tvBindPhone;

  private LayoutBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llThird, @NonNull TextView tvBindPhone) {
    this.rootView = rootView;
    this.llThird = llThird;
    this.tvBindPhone = tvBindPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching depends on the flag, and parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.layout_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view still leaves the root added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBindPhoneBinding bind(@NonNull View rootView) {
    // The root view itself is llThird.
    RelativeLayout llThird = (RelativeLayout) rootView;

    int id;
    // Only tv_bind_phone is looked up. llThird needs no lookup since findChildViewById searches
    // below the root, not the root itself.
    missingId: {
      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      // Reached only when tv_bind_phone exists; both casts of the root have the same type, so one
      // check covers both.
      return new LayoutBindPhoneBinding((RelativeLayout) rootView, llThird, tvBindPhone);
    }
    // id can only be R.id.tv_bind_phone here, as it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
