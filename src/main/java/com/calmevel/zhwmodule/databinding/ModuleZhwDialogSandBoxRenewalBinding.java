/*
 * Binds the module_zhw_dialog_sand_box_renewal layout's checkBtn, imgDismiss and timer views to
 * typed fields under a RoundLinearLayout root. timer is a TimerTextView, a view type from another
 * package, so the layout must declare that exact class for the cast in bind to succeed. Both
 * inflate paths end in bind. bind checks each view in turn and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.calmevel.cloud.game.view.TimerTextView;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ModuleZhwDialogSandBoxRenewalBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final AppButton checkBtn;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final TimerTextView timer;

  public ModuleZhwDialogSandBoxRenewalBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppButton checkBtn, @NonNull ImageView imgDismiss, @NonNull TimerTextView timer) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.imgDismiss = imgDismiss;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwDialogSandBoxRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is then added by hand only when requested. A null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.module_zhw_dialog_sand_box_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxRenewalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // A missing view breaks out of this labelled block with id still holding its id. If only timer
    // is absent, the first two lookups pass and the error names the timer resource.
    missingId: {
      id = R.id.checkBtn;
      AppButton checkBtn = (AppButton) rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.imgDismiss;
      ImageView imgDismiss = (ImageView) rootView.findViewById(id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.timer;
      // The cast assumes the timer element is a TimerTextView; any other view type with this id
      // throws ClassCastException.
      TimerTextView timer = (TimerTextView) rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      // The root cast requires a RoundLinearLayout at the top of the layout.
      return new ModuleZhwDialogSandBoxRenewalBinding((RoundLinearLayout) rootView, checkBtn,
          imgDismiss, timer);
    }
    // Turns the failed id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
