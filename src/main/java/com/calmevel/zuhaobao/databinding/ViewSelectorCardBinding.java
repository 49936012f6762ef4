/*
 * Binds the view_selector_card layout, rooted in a CardView, and exposes a RoundTextView, a
 * DisallowInterceptRecyclerView and two TextViews. cvContent is the root CardView itself rather
 * than a child found by lookup, so bind searches for only four ids. Instances come from bind
 * alone, either directly on an existing tree or through inflate, which passes every tree it
 * creates to bind.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.DisallowInterceptRecyclerView;
import com.vallario.widget.widget.RoundTextView;

public final class ViewSelectorCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This references the root CardView, the same object as rootView, under a second name.
   */
  @NonNull
  public final CardView cvContent;

  @NonNull
  public final RoundTextView rtConfirm;

  @NonNull
  public final DisallowInterceptRecyclerView rvItems;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvTitle;

  private ViewSelectorCardBinding(@NonNull CardView rootView, @NonNull CardView cvContent,
      @NonNull RoundTextView rtConfirm, @NonNull DisallowInterceptRecyclerView rvItems,
      @NonNull TextView tvSelectType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.rtConfirm = rtConfirm;
    this.rvItems = rvItems;
    this.tvSelectType = tvSelectType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so with attachToParent false the caller decides
    // when, or whether, to add it; parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.view_selector_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a wrong root type ends in ClassCastException rather than the
      // missing-view message.
      CardView cvContent = (CardView) rootView;

      // If rt_confirm resolves but rv_items does not, id holds rv_items's value at the break and
      // the message names rv_items.
      id = R.id.rt_confirm;
      RoundTextView rtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtConfirm == null) {
        break missingId;
      }

      id = R.id.rv_items;
      // The result is assigned to the custom RecyclerView subclass, so a view under this id of any
      // other class fails with ClassCastException at the assignment.
      DisallowInterceptRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast repeats the one already done for cvContent, so it cannot fail at this
      // point.
      return new ViewSelectorCardBinding((CardView) rootView, cvContent, rtConfirm, rvItems,
          tvSelectType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
