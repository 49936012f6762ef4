/*
 * Binds the fragment_prop_detail_page layout, rooted at a FrameLayout, to its single RecyclerView.
 * inflate inflates the layout, optionally adds it to the given parent, and passes the root to
 * bind, which throws NullPointerException naming recycleView if that id is not found under the
 * root.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class FragmentPropDetailPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same id name, recycleView, as in FragmentMyOrderListBinding; each binding resolves it only
   * within its own root.
   */
  @NonNull
  public final RecyclerView recycleView;

  private FragmentPropDetailPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true, since the root is then added with
    // addView.
    View root = inflater.inflate(R.layout.fragment_prop_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropDetailPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, recycleView is the only id the error below can report.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new FragmentPropDetailPageBinding((FrameLayout) rootView, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
