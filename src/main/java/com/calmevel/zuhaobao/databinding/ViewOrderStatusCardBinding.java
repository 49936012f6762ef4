/*
 * Binds the view_order_status_card layout, rooted at a CardView, and exposes sixteen of its
 * descendants, including a CountdownView from an external library. Either inflate overload feeds
 * bind, which checks the IDs one by one in the order written. It builds the binding only when
 * every lookup returns a view. Because bind stops at the first null, a layout missing several IDs
 * reports only the earliest one in that order.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.widget.RoundTextView;

public final class ViewOrderStatusCardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot() with the narrower CardView type, which the ViewBinding
   * interface allows as a covariant return.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CountdownView cvLastTime;

  @NonNull
  public final LinearLayout llComplaintStatus;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView tvComplaintStatusName;

  @NonNull
  public final RoundTextView tvHealthMsg;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIsRefund;

  @NonNull
  public final TextView tvLastTimeHint;

  @NonNull
  public final TextView tvOrderEndSecond;

  @NonNull
  public final TextView tvOrderEndYear;

  @NonNull
  public final TextView tvOrderStartSecond;

  @NonNull
  public final TextView tvOrderStartYear;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvSoftLine;

  /**
   * viewEnd1 and viewEnd2 are typed as plain View, so any widget with those IDs passes the lookup.
   */
  @NonNull
  public final View viewEnd1;

  @NonNull
  public final View viewEnd2;

  /**
   * Takes seventeen non-null views in the same order as the fields. Many neighbouring parameters
   * share the type TextView, so swapping two arguments would still compile yet bind the wrong
   * widgets.
   */
  private ViewOrderStatusCardBinding(@NonNull CardView rootView,
      @NonNull CountdownView cvLastTime, @NonNull LinearLayout llComplaintStatus,
      @NonNull LinearLayout llCountDown, @NonNull TextView tvComplaintStatusName,
      @NonNull RoundTextView tvHealthMsg, @NonNull TextView tvHint, @NonNull TextView tvIsRefund,
      @NonNull TextView tvLastTimeHint, @NonNull TextView tvOrderEndSecond,
      @NonNull TextView tvOrderEndYear, @NonNull TextView tvOrderStartSecond,
      @NonNull TextView tvOrderStartYear, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvSoftLine, @NonNull View viewEnd1, @NonNull View viewEnd2) {
    this.rootView = rootView;
    this.cvLastTime = cvLastTime;
    this.llComplaintStatus = llComplaintStatus;
    this.llCountDown = llCountDown;
    this.tvComplaintStatusName = tvComplaintStatusName;
    this.tvHealthMsg = tvHealthMsg;
    this.tvHint = tvHint;
    this.tvIsRefund = tvIsRefund;
    this.tvLastTimeHint = tvLastTimeHint;
    this.tvOrderEndSecond = tvOrderEndSecond;
    this.tvOrderEndYear = tvOrderEndYear;
    this.tvOrderStartSecond = tvOrderStartSecond;
    this.tvOrderStartYear = tvOrderStartYear;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSoftLine = tvSoftLine;
    this.viewEnd1 = viewEnd1;
    this.viewEnd2 = viewEnd2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params generated from a parent, and nothing is
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout params but never attaches. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderStatusCardBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so at a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cv_last_time;
      CountdownView cvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvLastTime == null) {
        break missingId;
      }

      id = R.id.ll_complaint_status;
      LinearLayout llComplaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintStatus == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.tv_complaintStatusName;
      TextView tvComplaintStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintStatusName == null) {
        break missingId;
      }

      id = R.id.tv_health_msg;
      // Declared as RoundTextView, so a plain TextView under tv_health_msg fails with
      // ClassCastException at this assignment, not at the null check.
      RoundTextView tvHealthMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthMsg == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_is_refund;
      TextView tvIsRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvIsRefund == null) {
        break missingId;
      }

      id = R.id.tv_last_time_hint;
      TextView tvLastTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_order_end_second;
      TextView tvOrderEndSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEndSecond == null) {
        break missingId;
      }

      id = R.id.tv_order_end_year;
      TextView tvOrderEndYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEndYear == null) {
        break missingId;
      }

      id = R.id.tv_order_start_second;
      TextView tvOrderStartSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStartSecond == null) {
        break missingId;
      }

      id = R.id.tv_order_start_year;
      TextView tvOrderStartYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStartYear == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_soft_line;
      TextView tvSoftLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftLine == null) {
        break missingId;
      }

      id = R.id.view_end_1;
      View viewEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd1 == null) {
        break missingId;
      }

      id = R.id.view_end_2;
      View viewEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd2 == null) {
        break missingId;
      }

      // The CardView cast happens only after all sixteen lookups pass, so a missing child is
      // always reported ahead of a root of the wrong type.
      return new ViewOrderStatusCardBinding((CardView) rootView, cvLastTime, llComplaintStatus,
          llCountDown, tvComplaintStatusName, tvHealthMsg, tvHint, tvIsRefund, tvLastTimeHint,
          tvOrderEndSecond, tvOrderEndYear, tvOrderStartSecond, tvOrderStartYear, tvOrderStatus,
          tvSoftLine, viewEnd1, viewEnd2);
    }
    // For example, if tv_soft_line is missing, the thirteen earlier checks pass and the break
    // leaves id at R.id.tv_soft_line. view_end_1 and view_end_2 are never checked, and the message
    // ends in id/tv_soft_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
