/*
 * Binds the itemview_store_reviews layout, a CardView root with one cover ImageView. bind casts
 * the root to CardView for both the root and cvCover fields and searches only for img_cover. It
 * throws with that resource name when img_cover is absent.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewStoreReviewsBinding implements ViewBinding {
  /**
   * Same CardView as cvCover.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView imgCover;

  private ItemviewStoreReviewsBinding(@NonNull CardView rootView, @NonNull CardView cvCover,
      @NonNull ImageView imgCover) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewStoreReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_store_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any id is set, so a root that is not a CardView fails with ClassCastException,
      // not through the missing-id path.
      CardView cvCover = (CardView) rootView;

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      return new ItemviewStoreReviewsBinding((CardView) rootView, cvCover, imgCover);
    }
    // Only one break exists, so the name resolved here is always that of img_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
