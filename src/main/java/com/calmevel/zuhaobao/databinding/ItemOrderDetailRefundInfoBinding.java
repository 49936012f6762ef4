/*
 * Wraps an inflated item_order_detail_refund_info layout with a RoundLinearLayout root and keeps
 * its image child and two text children as fields. bind looks up the three ids in turn and returns
 * a complete binding or throws, naming the first id not found.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ItemOrderDetailRefundInfoBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView arrows;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemOrderDetailRefundInfoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView arrows, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrows = arrows;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_detail_refund_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailRefundInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to that view. If arrows and desc are found but title
    // is not, the message names title.
    missingId: {
      id = R.id.arrows;
      ImageView arrows = ViewBindings.findChildViewById(rootView, id);
      if (arrows == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemOrderDetailRefundInfoBinding((RoundLinearLayout) rootView, arrows, desc,
          title);
    }
    // Resolving the id to its resource name lets the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
