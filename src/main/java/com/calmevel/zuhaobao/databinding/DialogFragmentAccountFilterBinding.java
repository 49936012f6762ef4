/*
 * Binds the views of the account filter dialog layout to typed final fields, so callers reach each
 * child without doing their own lookups. Callers get an instance through either inflate overload,
 * which builds the view tree and passes it to bind, or by calling bind directly on a tree inflated
 * elsewhere. bind resolves eight child ids in a fixed order and either returns a fully populated
 * instance or throws, so a returned binding never holds a null field. The root must be a
 * LinearLayout for the cast in bind to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.GameFilterPlanView;
import com.calmevel.zuhaobao.home.widget.GamePropsFilterView;
import com.lihang.ShadowLayout;

/**
 * Holds references only and keeps no state beyond the views read at bind time.
 */
public final class DialogFragmentAccountFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from the id fl_custom_planView rather than an id matching the field name, so a layout
   * change must keep that id.
   */
  @NonNull
  public final GameFilterPlanView filterPlanView;

  @NonNull
  public final GamePropsFilterView gameFilter;

  @NonNull
  public final ImageView imgCloseFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final ShadowLayout slCommit;

  @NonNull
  public final ShadowLayout slReset;

  @NonNull
  public final TextView tvCommitContent;

  @NonNull
  public final View viewDismiss;

  /**
   * Private, so every instance passes through bind, which checks that each argument was found.
   */
  private DialogFragmentAccountFilterBinding(@NonNull LinearLayout rootView,
      @NonNull GameFilterPlanView filterPlanView, @NonNull GamePropsFilterView gameFilter,
      @NonNull ImageView imgCloseFilter, @NonNull RecyclerView rvFilter,
      @NonNull ShadowLayout slCommit, @NonNull ShadowLayout slReset,
      @NonNull TextView tvCommitContent, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.filterPlanView = filterPlanView;
    this.gameFilter = gameFilter;
    this.imgCloseFilter = imgCloseFilter;
    this.rvFilter = rvFilter;
    this.slCommit = slCommit;
    this.slReset = slReset;
    this.tvCommitContent = tvCommitContent;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAccountFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAccountFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if given, only supplies layout params for the root,
    // and attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_account_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAccountFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that lookup and skips the
    // constructor. For example, if gameFilter is absent, id is R.id.gameFilter when control
    // reaches the name lookup, even if later views are also absent.
    missingId: {
      id = R.id.fl_custom_planView;
      GameFilterPlanView filterPlanView = ViewBindings.findChildViewById(rootView, id);
      if (filterPlanView == null) {
        break missingId;
      }

      id = R.id.gameFilter;
      GamePropsFilterView gameFilter = ViewBindings.findChildViewById(rootView, id);
      if (gameFilter == null) {
        break missingId;
      }

      id = R.id.img_close_filter;
      ImageView imgCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseFilter == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.sl_commit;
      ShadowLayout slCommit = ViewBindings.findChildViewById(rootView, id);
      if (slCommit == null) {
        break missingId;
      }

      id = R.id.sl_reset;
      ShadowLayout slReset = ViewBindings.findChildViewById(rootView, id);
      if (slReset == null) {
        break missingId;
      }

      id = R.id.tv_commit_content;
      TextView tvCommitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitContent == null) {
        break missingId;
      }

      id = R.id.viewDismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new DialogFragmentAccountFilterBinding((LinearLayout) rootView, filterPlanView,
          gameFilter, imgCloseFilter, rvFilter, slCommit, slReset, tvCommitContent, viewDismiss);
    }
    // getResourceName gives the full package:type/entry form of the id for the message, and this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
