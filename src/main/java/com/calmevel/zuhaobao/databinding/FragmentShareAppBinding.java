/*
 * Binds the fragment_share_app layout, rooted at a CardView, to a QR image, a ShadowLayout and two
 * AppCompatTextView labels. inflate inflates without attaching, adds the root to the parent when
 * asked, then bind looks up the four views under the root and throws NullPointerException for the
 * first one missing, so a returned binding has all four set.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class FragmentShareAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same id name as the QR image in FragmentShareAccountBinding but typed as AppCompatImageView;
   * each binding resolves it only within its own layout.
   */
  @NonNull
  public final AppCompatImageView imgQrcode;

  @NonNull
  public final ShadowLayout slShadow;

  @NonNull
  public final AppCompatTextView tvQrDesc;

  @NonNull
  public final AppCompatTextView tvQrTitle;

  /**
   * Private; only bind creates instances, after every lookup has returned non-null.
   */
  private FragmentShareAppBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgQrcode, @NonNull ShadowLayout slShadow,
      @NonNull AppCompatTextView tvQrDesc, @NonNull AppCompatTextView tvQrTitle) {
    this.rootView = rootView;
    this.imgQrcode = imgQrcode;
    this.slShadow = slShadow;
    this.tvQrDesc = tvQrDesc;
    this.tvQrTitle = tvQrTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build the root's layout params; addView attaches it
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_qrcode;
      // findChildViewById returns null when no child carries this id, which takes the break path
      // below.
      AppCompatImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.sl_shadow;
      ShadowLayout slShadow = ViewBindings.findChildViewById(rootView, id);
      if (slShadow == null) {
        break missingId;
      }

      id = R.id.tv_qr_desc;
      AppCompatTextView tvQrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrDesc == null) {
        break missingId;
      }

      id = R.id.tv_qr_title;
      AppCompatTextView tvQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTitle == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException for a root of another type.
      return new FragmentShareAppBinding((CardView) rootView, imgQrcode, slShadow, tvQrDesc,
          tvQrTitle);
    }
    // id holds the first missing view in the order img_qrcode, sl_shadow, tv_qr_desc, tv_qr_title,
    // e.g. com.calmevel.zuhaobao:id/sl_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
