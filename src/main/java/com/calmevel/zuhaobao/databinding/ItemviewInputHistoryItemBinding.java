/*
 * Binds the itemview_input_history_item layout: a ConstraintLayout root holding a second
 * ConstraintLayout, an ImageView, a RecyclerView and a TextView. inflate builds the tree and calls
 * bind, which resolves the four children in a fixed order and throws on the first absent one. The
 * RecyclerView is only exposed; nothing here sets its adapter or layout manager, so the code using
 * this binding has to attach them.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewInputHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found under cl_header, distinct from the root even though both
   * share a type; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * ImageView under the ID delete; no click handler is attached here, so any action on it is wired
   * up by the caller.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final RecyclerView historyRecycleView;

  @NonNull
  public final TextView titleView;

  private ItemviewInputHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView delete,
      @NonNull RecyclerView historyRecycleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.delete = delete;
    this.historyRecycleView = historyRecycleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewInputHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewInputHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.itemview_input_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewInputHistoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups go cl_header, delete, history_recycle_view, title_view; a break carries the current
    // id to the throw, so e.g. with delete and title_view both absent the message names delete.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.history_recycle_view;
      RecyclerView historyRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all four children are found.
      return new ItemviewInputHistoryItemBinding((ConstraintLayout) rootView, clHeader, delete,
          historyRecycleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
