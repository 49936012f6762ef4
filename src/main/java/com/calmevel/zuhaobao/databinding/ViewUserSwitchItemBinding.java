/*
 * Inflates the view_user_switch_item layout, or binds an existing tree, exposing a SwitchCompat, a
 * TextView and two plain Views under a LinearLayout root. inflate always passes the new tree to
 * bind. bind looks up the four ids in order and builds the binding only if every lookup returns a
 * view; otherwise it throws NullPointerException naming the first missing id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

/**
 * 开关View
 */
public final class ViewUserSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The SwitchCompat is held as a final reference, so listeners and checked state set through it
   * act on the one view found by bind.
   */
  @NonNull
  public final SwitchCompat switchGameTime;

  @NonNull
  public final TextView tvActionTip;

  /**
   * This field and viewWeekLine are typed as plain View, so any widget class under those ids binds
   * without a cast failure.
   */
  @NonNull
  public final View viewStrongLine;

  @NonNull
  public final View viewWeekLine;

  private ViewUserSwitchItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchGameTime, @NonNull TextView tvActionTip,
      @NonNull View viewStrongLine, @NonNull View viewWeekLine) {
    this.rootView = rootView;
    this.switchGameTime = switchGameTime;
    this.tvActionTip = tvActionTip;
    this.viewStrongLine = viewStrongLine;
    this.viewWeekLine = viewWeekLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true, addView attaches it to parent,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.view_user_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break in this block jumps to the exception code after it, with id naming the lookup
    // that just failed.
    missingId: {
      id = R.id.switch_game_time;
      SwitchCompat switchGameTime = ViewBindings.findChildViewById(rootView, id);
      if (switchGameTime == null) {
        break missingId;
      }

      // Example: if switch_game_time is present but tv_actionTip is absent, the second check
      // breaks and the message names tv_actionTip.
      id = R.id.tv_actionTip;
      TextView tvActionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTip == null) {
        break missingId;
      }

      id = R.id.view_strong_line;
      View viewStrongLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStrongLine == null) {
        break missingId;
      }

      id = R.id.view_week_line;
      View viewWeekLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewUserSwitchItemBinding((LinearLayout) rootView, switchGameTime, tvActionTip,
          viewStrongLine, viewWeekLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
