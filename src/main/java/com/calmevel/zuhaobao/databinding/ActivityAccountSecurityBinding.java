/*
 * Binds the activity_account_security layout, whose LinearLayout root must contain four
 * TextItemView children with fixed ids. inflate creates the tree and bind resolves those ids in
 * order. bind returns the binding only if all four are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.dimens.R;
import com.calmevel.zuhaobao.user.widget.TextItemView;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts the given view to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextItemView tiCancel;

  @NonNull
  public final TextItemView tiPhoneName;

  @NonNull
  public final TextItemView tiQqName;

  @NonNull
  public final TextItemView tiWxName;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull TextItemView tiCancel, @NonNull TextItemView tiPhoneName,
      @NonNull TextItemView tiQqName, @NonNull TextItemView tiWxName) {
    this.rootView = rootView;
    this.tiCancel = tiCancel;
    this.tiPhoneName = tiPhoneName;
    this.tiQqName = tiQqName;
    this.tiWxName = tiWxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup must find a TextItemView; an id on another view class fails the cast with
      // ClassCastException.
      id = R.id.tiCancel;
      TextItemView tiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tiCancel == null) {
        break missingId;
      }

      id = R.id.tiPhoneName;
      TextItemView tiPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tiPhoneName == null) {
        break missingId;
      }

      id = R.id.tiQqName;
      TextItemView tiQqName = ViewBindings.findChildViewById(rootView, id);
      if (tiQqName == null) {
        break missingId;
      }

      id = R.id.tiWxName;
      TextItemView tiWxName = ViewBindings.findChildViewById(rootView, id);
      if (tiWxName == null) {
        break missingId;
      }

      // Reached once all four views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, tiCancel, tiPhoneName,
          tiQqName, tiWxName);
    }
    // For example, if only tiWxName is missing, id is R.id.tiWxName and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
