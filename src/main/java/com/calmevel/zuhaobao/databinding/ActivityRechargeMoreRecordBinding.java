/*
 * Binds the four views of the activity_recharge_more_record layout to final fields: a
 * SelectArrowButton, the nav component, a RecyclerView and a SmartRefreshLayout. Both inflate
 * overloads end in bind. bind finds each view by id under the root and throws with the resource
 * name of the first one absent. Otherwise it wraps the views, with the root cast to LinearLayout,
 * in a new instance.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.calmevel.zuhaobao.common.widget.SelectArrowButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRechargeMoreRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectArrowButton monthButton;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are stored in the order bind passes them.
   */
  private ActivityRechargeMoreRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SelectArrowButton monthButton, @NonNull NavLayoutComponent navComponent,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.monthButton = monthButton;
    this.navComponent = navComponent;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeMoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeMoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself is returned. parent is used only for
    // layout params until it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_recharge_more_record, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeMoreRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id holds the latest id tried, so after a break it names the missing view. If both
    // month_button and refresh_layout are absent, only month_button is reported.
    missingId: {
      id = R.id.month_button;
      // findChildViewById returns null when no descendant has this id. A view of another class
      // under the id makes the cast throw ClassCastException instead.
      SelectArrowButton monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.navComponent;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityRechargeMoreRecordBinding((LinearLayout) rootView, monthButton,
          navComponent, recyclerview, refreshLayout);
    }
    // getResourceName gives a name such as one ending in id/recyclerview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
