/*
 * Binds the fragment_share_account layout, rooted at a CardView, to eleven views: a QR code frame
 * and image, a game image, five TextViews, two AppCompatTextView labels and a plain View. Both
 * inflate overloads inflate without attaching, add the root to the parent only when asked, and
 * pass it to bind. bind looks the views up under the root in declaration order and stops at the
 * first one not found, throwing NullPointerException with that view's resource name; otherwise
 * every field of the returned binding is set.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class FragmentShareAccountBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns it typed as one and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flQrcode;

  /**
   * imgGame and imgQrcode share the ImageFilterView type and differ only by id, img_game and
   * img_qrcode.
   */
  @NonNull
  public final ImageFilterView imgGame;

  @NonNull
  public final ImageFilterView imgQrcode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvQr1;

  @NonNull
  public final AppCompatTextView tvQr2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is its only caller and passes views already checked non-null.
   */
  private FragmentShareAccountBinding(@NonNull CardView rootView, @NonNull FrameLayout flQrcode,
      @NonNull ImageFilterView imgGame, @NonNull ImageFilterView imgQrcode,
      @NonNull TextView tvDesc, @NonNull TextView tvHour, @NonNull TextView tvPlatform,
      @NonNull TextView tvPrice, @NonNull AppCompatTextView tvQr1,
      @NonNull AppCompatTextView tvQr2, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flQrcode = flQrcode;
    this.imgGame = imgGame;
    this.imgQrcode = imgQrcode;
    this.tvDesc = tvDesc;
    this.tvHour = tvHour;
    this.tvPlatform = tvPlatform;
    this.tvPrice = tvPrice;
    this.tvQr1 = tvQr1;
    this.tvQr2 = tvQr2;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that after an early exit it holds the id that failed,
    // for example tv_price when the first six lookups succeed and the seventh returns null.
    missingId: {
      id = R.id.fl_qrcode;
      FrameLayout flQrcode = ViewBindings.findChildViewById(rootView, id);
      if (flQrcode == null) {
        break missingId;
      }

      id = R.id.img_game;
      ImageFilterView imgGame = ViewBindings.findChildViewById(rootView, id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageFilterView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qr1;
      // The result is assigned as AppCompatTextView, so a view of another class under tv_qr1 fails
      // here with ClassCastException rather than with the missing-view error.
      AppCompatTextView tvQr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQr1 == null) {
        break missingId;
      }

      id = R.id.tv_qr2;
      AppCompatTextView tvQr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQr2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a CardView.
      return new FragmentShareAccountBinding((CardView) rootView, flQrcode, imgGame, imgQrcode,
          tvDesc, tvHour, tvPlatform, tvPrice, tvQr1, tvQr2, tvTitle, viewLine);
    }
    // Reached only after a break, so id is one of the eleven ids above; getResourceName turns it
    // into its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
