/*
 * Inflates the view_user_text_item layout, or binds an existing tree, and holds its LinearLayout
 * root together with seven children: an ImageView, two nested LinearLayouts, two TextViews and two
 * plain Views. bind resolves all seven ids one after another. Any id that resolves to nothing
 * stops the search and produces a NullPointerException naming it; otherwise the private
 * constructor stores every reference once.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewUserTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * rlContent and update are nested LinearLayouts found by id lookup, separate from the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvActionText;

  @NonNull
  public final TextView tvActionTip;

  @NonNull
  public final LinearLayout update;

  /**
   * viewStrongLine and viewWeekLine are plain View fields, so the views under their ids may be of
   * any class.
   */
  @NonNull
  public final View viewStrongLine;

  @NonNull
  public final View viewWeekLine;

  /**
   * This constructor is reached only from bind after all seven lookups succeed, so none of its
   * arguments is null.
   */
  private ViewUserTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayout rlContent,
      @NonNull TextView tvActionText, @NonNull TextView tvActionTip,
      @NonNull LinearLayout update, @NonNull View viewStrongLine, @NonNull View viewWeekLine) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.rlContent = rlContent;
    this.tvActionText = tvActionText;
    this.tvActionTip = tvActionTip;
    this.update = update;
    this.viewStrongLine = viewStrongLine;
    this.viewWeekLine = viewWeekLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's LayoutParams; it is not added to parent unless
    // attachToParent is true, and then a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_user_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserTextItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the value of the most recent lookup, so the break paths need no other record
    // of which view was missing.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // Example: with iv_arrow_right found and rl_content missing, the second check breaks and the
      // message reads "Missing required view with ID: " followed by rl_content's resource name.
      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_actionText;
      TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tv_actionTip;
      TextView tvActionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTip == null) {
        break missingId;
      }

      id = R.id.update;
      LinearLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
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

      // The root is cast only after the seven children are found, so a non-LinearLayout root
      // throws ClassCastException here rather than a missing-view error.
      return new ViewUserTextItemBinding((LinearLayout) rootView, ivArrowRight, rlContent,
          tvActionText, tvActionTip, update, viewStrongLine, viewWeekLine);
    }
    // The resource name is in package:type/entry form and is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
