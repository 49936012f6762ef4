/*
 * Gives callers typed references to the two EditTexts and the TextItemView of
 * R.layout.activity_debug, whose root must be a LinearLayout. inflate produces the tree and hands
 * its root to bind. bind finds et_multi_account, et_multi_game_id and ti_multi_app in that order
 * and either returns a complete binding or throws, naming the first ID it could not find.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.widget.TextItemView;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMultiAccount;

  @NonNull
  public final EditText etMultiGameId;

  @NonNull
  public final TextItemView tiMultiApp;

  /**
   * Only bind calls this, after all three lookups succeed. etMultiAccount and etMultiGameId share
   * a type, so swapping them here or in bind would still compile.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull EditText etMultiAccount,
      @NonNull EditText etMultiGameId, @NonNull TextItemView tiMultiApp) {
    this.rootView = rootView;
    this.etMultiAccount = etMultiAccount;
    this.etMultiGameId = etMultiGameId;
    this.tiMultiApp = tiMultiApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_multi_account;
      EditText etMultiAccount = ViewBindings.findChildViewById(rootView, id);
      if (etMultiAccount == null) {
        break missingId;
      }

      id = R.id.et_multi_game_id;
      EditText etMultiGameId = ViewBindings.findChildViewById(rootView, id);
      if (etMultiGameId == null) {
        break missingId;
      }

      id = R.id.ti_multi_app;
      TextItemView tiMultiApp = ViewBindings.findChildViewById(rootView, id);
      if (tiMultiApp == null) {
        break missingId;
      }

      return new ActivityDebugBinding((LinearLayout) rootView, etMultiAccount, etMultiGameId,
          tiMultiApp);
    }
    // For example, if both EditTexts are found but ti_multi_app is not, id still holds
    // R.id.ti_multi_app and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
