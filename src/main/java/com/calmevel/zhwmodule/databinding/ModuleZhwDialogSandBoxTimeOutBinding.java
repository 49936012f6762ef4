/*
 * Exposes the content, okBtn, timer and title views of the module_zhw_dialog_sand_box_time_out
 * layout, with a LinearLayout root. Despite its name, okBtn is typed as a RoundLinearLayout rather
 * than a button. Callers that want it clickable must attach listeners to that container. The
 * inflate overloads feed bind, which returns a binding only when all four views are found and
 * otherwise throws a NullPointerException naming the missing one.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.calmevel.cloud.game.view.TimerTextView;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ModuleZhwDialogSandBoxTimeOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * okBtn is held as a layout container, so it offers no button-specific API; click handling goes
   * through the View listener methods.
   */
  @NonNull
  public final RoundLinearLayout okBtn;

  @NonNull
  public final TimerTextView timer;

  @NonNull
  public final TextView title;

  public ModuleZhwDialogSandBoxTimeOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull RoundLinearLayout okBtn, @NonNull TimerTextView timer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.okBtn = okBtn;
    this.timer = timer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwDialogSandBoxTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflates unattached so layout params still come from parent, and it is added by
    // addView only on request. That call throws if parent is null.
    View root = inflater.inflate(R.layout.module_zhw_dialog_sand_box_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxTimeOutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // Lookups run in field order and stop at the first failure. For example, if both timer and
    // title are absent, only timer is reported, because the break happens before title is checked.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.okBtn;
      RoundLinearLayout okBtn = (RoundLinearLayout) rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.timer;
      TimerTextView timer = (TimerTextView) rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new ModuleZhwDialogSandBoxTimeOutBinding((LinearLayout) rootView, content, okBtn, timer,
          title);
    }
    // Only a break reaches this line, so id names a view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
