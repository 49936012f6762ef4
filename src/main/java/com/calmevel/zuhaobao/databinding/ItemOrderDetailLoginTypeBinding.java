/*
 * Wraps an inflated item_order_detail_login_type layout and holds its three named child views as
 * fields. Both inflate overloads end in bind, which looks up each child by id and returns a
 * populated instance or throws with the name of the first missing one.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundLinearLayout;
import com.vallario.widget.widget.RoundTextView;

public final class ItemOrderDetailLoginTypeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView loginTypeDesc;

  @NonNull
  public final RoundTextView loginTypeTag;

  @NonNull
  public final TextView loginTypeTips;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ItemOrderDetailLoginTypeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView loginTypeDesc, @NonNull RoundTextView loginTypeTag,
      @NonNull TextView loginTypeTips) {
    this.rootView = rootView;
    this.loginTypeDesc = loginTypeDesc;
    this.loginTypeTag = loginTypeTag;
    this.loginTypeTips = loginTypeTips;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root, which bind then
    // casts. Attaching, when asked for, is done afterwards by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailLoginTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a null result breaks out with id naming the missing view.
    // For example, if login_type_desc exists but login_type_tag does not, id is
    // R.id.login_type_tag.
    missingId: {
      id = R.id.login_type_desc;
      TextView loginTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeDesc == null) {
        break missingId;
      }

      id = R.id.login_type_tag;
      RoundTextView loginTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTag == null) {
        break missingId;
      }

      id = R.id.login_type_tips;
      TextView loginTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout.
      return new ItemOrderDetailLoginTypeBinding((RoundLinearLayout) rootView, loginTypeDesc,
          loginTypeTag, loginTypeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
