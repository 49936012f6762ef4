/*
 * Binds the activity_account_cancel layout. inflate builds the view tree and hands it to bind,
 * which finds the three required child views by id and stores them with the root so callers reach
 * them as fields. If any of the three is absent, bind throws instead of returning a partial
 * binding.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.dimens.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;

public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View flConfirm;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final NavLayoutComponent navTitle;

  private ActivityAccountCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View flConfirm, @NonNull FrameLayout flContent,
      @NonNull NavLayoutComponent navTitle) {
    this.rootView = rootView;
    this.flConfirm = flConfirm;
    this.flContent = flContent;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_confirm;
      View flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.nav_title;
      NavLayoutComponent navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ActivityAccountCancelBinding((ConstraintLayout) rootView, flConfirm, flContent,
          navTitle);
    }
    // Resolves the failing id to its full resource name so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
