/*
 * Binds the views of the activity_real_name_auth2 layout. inflate builds the tree, bind finds
 * seven descendants by id, and the private constructor stores them with the root. clContent is not
 * looked up: it is the root view itself, so clContent and getRoot refer to the same
 * ConstraintLayout. A missing id stops bind with a NullPointerException naming that id, and no
 * binding is returned.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.vallario.widget.button.AppButton;

public final class ActivityRealNameAuth2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etCardId;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final AppButton tvConfirm;

  @NonNull
  public final TextView tvRealName;

  /**
   * bind passes the same object as both rootView and clContent. Argument order must match the
   * parameter list, because several parameters share a type and a swap would still compile.
   */
  private ActivityRealNameAuth2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etCardId, @NonNull EditText etRealName,
      @NonNull NavLayoutComponent navComponent, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCardId, @NonNull AppButton tvConfirm, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etCardId = etCardId;
    this.etRealName = etRealName;
    this.navComponent = navComponent;
    this.scrollView = scrollView;
    this.tvCardId = tvCardId;
    this.tvConfirm = tvConfirm;
    this.tvRealName = tvRealName;
  }

  /**
   * Returns the same object that is stored in clContent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuth2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuth2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_real_name_auth2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuth2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id can be reported.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.et_card_id;
      EditText etCardId = ViewBindings.findChildViewById(rootView, id);
      if (etCardId == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.nav_component;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      // This id is taken from the com.library.im R class rather than the app's own R. The lookup
      // still searches below rootView, so the layout's scroll view must carry that same id value.
      id = com.library.im.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      return new ActivityRealNameAuth2Binding((ConstraintLayout) rootView, clContent, etCardId,
          etRealName, navComponent, scrollView, tvCardId, tvConfirm, tvRealName);
    }
    // The message gives the full resource name of the latest id tried; for example, a missing
    // tv_confirm gives a name ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
