/*
 * Gives typed access to the root LinearLayout and loading message text of the mult_state_loading
 * layout. Both inflate overloads end in bind, which resolves the single child and throws if it is
 * absent.
 */
package com.vallario.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallario.base.R;

public final class MultStateLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingMsg;

  public MultStateLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only informs the root's layout parameters during inflation. With attachToParent true it
   * must be non-null for addView.
   */
  @NonNull
  public static MultStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mult_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultStateLoadingBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported.
    int id;
    // With one child, the break can only come from tv_loading_msg, so id always names it on the
    // error path.
    missingId: {
      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = rootView.findViewById(id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new MultStateLoadingBinding((LinearLayout) rootView, tvLoadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
