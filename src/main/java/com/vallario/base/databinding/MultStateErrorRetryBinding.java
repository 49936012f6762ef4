/*
 * Gives typed access to the root LinearLayout, error image, retry button and message text of the
 * mult_state_error_retry layout. The no-parent inflate overload delegates to the three-argument
 * one, and both finish in bind, which resolves all three children before building the instance.
 */
package com.vallario.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallario.base.R;

public final class MultStateErrorRetryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final TextView tvErrorMsg;

  public MultStateErrorRetryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgError,
      @NonNull Button retryBtn, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.retryBtn = retryBtn;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultStateErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies the root's layout parameters, but the inflater does not attach the root to
   * it. Attaching is left to addView, which requires a non-null parent.
   */
  @NonNull
  public static MultStateErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mult_state_error_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultStateErrorRetryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each lookup overwrites id before searching, so on a break id is the child just missed. A
    // layout lacking retryBtn reports R.id.retryBtn, and tv_error_msg goes unchecked.
    missingId: {
      id = R.id.img_error;
      ImageView imgError = rootView.findViewById(id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // Succeeds only when the root given to bind is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new MultStateErrorRetryBinding((LinearLayout) rootView, imgError, retryBtn,
          tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
