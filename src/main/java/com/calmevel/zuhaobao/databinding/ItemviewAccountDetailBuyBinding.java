/*
 * Binds the account detail purchase section: a MotionLayout root holding an arrow image, a Layer
 * helper, a RecyclerView and two text views. inflate loads itemview_account_detail_buy and
 * delegates to bind. bind resolves the five children in declaration order and builds the binding,
 * or throws a NullPointerException naming the first ID it could not find. Callers that already
 * hold the inflated view can call bind directly and skip inflation.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewAccountDetailBuyBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  /**
   * Typed as the ConstraintLayout Layer helper, so the view carrying this ID must be a Layer, or
   * the assignment in bind fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final Layer llOpen;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemviewAccountDetailBuyBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull Layer llOpen,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView tvOpen,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.llOpen = llOpen;
    this.recycleView = recycleView;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewAccountDetailBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewAccountDetailBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the false flag makes the inflater return the
    // item root, which addView attaches when requested.
    View root = inflater.inflate(R.layout.itemview_account_detail_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewAccountDetailBuyBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for diagnostics: with imgArrow and tvTitle both missing, the message names
    // imgArrow, because the first failed lookup breaks out immediately.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llOpen;
      Layer llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      // The resource ID here is recycle_view, which differs in spelling from the field name
      // recycleView.
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MotionLayout for this cast; all five children are known to be non-null
      // by this point.
      return new ItemviewAccountDetailBuyBinding((MotionLayout) rootView, imgArrow, llOpen,
          recycleView, tvOpen, tvTitle);
    }
    // getResourceName turns the integer ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
