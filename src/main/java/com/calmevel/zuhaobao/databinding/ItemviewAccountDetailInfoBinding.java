/*
 * Binds the account-detail info card, whose root is a CardView, to its seven required children: a
 * prop container with its description text, three RecyclerViews, and a title and subtitle. Each
 * inflate path ends in bind, which looks up every id in field order and throws a
 * NullPointerException naming the first one it cannot find, so a returned instance never has a
 * null field.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewAccountDetailInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llPropContainer;

  @NonNull
  public final AppCompatTextView propDesc;

  /**
   * Shares the id name recycleView with the header binding but is typed RecyclerView here; each
   * binding checks types only against its own layout.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView rvGloryInfo;

  @NonNull
  public final RecyclerView rvPeaceInfo;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemviewAccountDetailInfoBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llPropContainer, @NonNull AppCompatTextView propDesc,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView rvGloryInfo,
      @NonNull RecyclerView rvPeaceInfo, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llPropContainer = llPropContainer;
    this.propDesc = propDesc;
    this.recycleView = recycleView;
    this.rvGloryInfo = rvGloryInfo;
    this.rvPeaceInfo = rvPeaceInfo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewAccountDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewAccountDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the card itself; attaching happens on the
    // next line if asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.itemview_account_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewAccountDetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id naming the missing view; reaching the return means all
    // seven were found.
    missingId: {
      id = R.id.ll_prop_container;
      LinearLayout llPropContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPropContainer == null) {
        break missingId;
      }

      id = R.id.prop_desc;
      AppCompatTextView propDesc = ViewBindings.findChildViewById(rootView, id);
      if (propDesc == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // A view under this id of a class that is not a RecyclerView throws ClassCastException at
      // this assignment rather than reaching the missing-id path.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rv_glory_info;
      RecyclerView rvGloryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGloryInfo == null) {
        break missingId;
      }

      id = R.id.rv_peace_info;
      RecyclerView rvPeaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPeaceInfo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; otherwise ClassCastException is thrown
      // instead of the missing-id error.
      return new ItemviewAccountDetailInfoBinding((CardView) rootView, llPropContainer, propDesc,
          recycleView, rvGloryInfo, rvPeaceInfo, tvSubTitle, tvTitle);
    }
    // Example: without rv_peace_info in the layout, the first four lookups succeed and the message
    // ends with a name of the form package:id/rv_peace_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
