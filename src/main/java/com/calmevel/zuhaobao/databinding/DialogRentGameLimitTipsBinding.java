/*
 * Binds the dialog_rent_game_limit_tips layout, rooted in a ConstraintLayout, to nine typed views:
 * two AppButtons, round frame and linear layouts, an image and three TextViews. inflate creates
 * the tree and passes its root to bind. bind checks each id in a fixed order and builds the
 * binding only when all nine views exist. Otherwise it throws with the resource name of the first
 * missing one.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundFrameLayout;
import com.vallario.widget.layout.RoundLinearLayout;

public final class DialogRentGameLimitTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RoundFrameLayout headerLayout;

  @NonNull
  public final RoundLinearLayout items;

  @NonNull
  public final AppButton okBtn;

  @NonNull
  public final TextView subTipsDesc;

  @NonNull
  public final TextView tipsDesc;

  @NonNull
  public final TextView title;

  /**
   * Private; bind supplies only non-null views, so every public field can be used without null
   * checks.
   */
  private DialogRentGameLimitTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton cancelBtn, @NonNull LinearLayout contentLayout,
      @NonNull ImageView headerImage, @NonNull RoundFrameLayout headerLayout,
      @NonNull RoundLinearLayout items, @NonNull AppButton okBtn, @NonNull TextView subTipsDesc,
      @NonNull TextView tipsDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.items = items;
    this.okBtn = okBtn;
    this.subTipsDesc = subTipsDesc;
    this.tipsDesc = tipsDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentGameLimitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentGameLimitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; a non-null parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.dialog_rent_game_limit_tips, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentGameLimitTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // For example, with headerLayout missing the block stops at the fourth lookup and id holds
    // R.id.headerLayout.
    missingId: {
      id = R.id.cancelBtn;
      AppButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RoundFrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.items;
      RoundLinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.subTipsDesc;
      TextView subTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (subTipsDesc == null) {
        break missingId;
      }

      id = R.id.tipsDesc;
      TextView tipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipsDesc == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from the androidx.work R class rather than the
      // app's own R. The title view in the layout must therefore carry the id that this constant
      // holds.
      id = androidx.work.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws after all nine lookups
      // pass.
      return new DialogRentGameLimitTipsBinding((ConstraintLayout) rootView, cancelBtn,
          contentLayout, headerImage, headerLayout, items, okBtn, subTipsDesc, tipsDesc, title);
    }
    // Turns the leftover id into a package:id/entry name for the message. The title id resolves
    // through the same Resources call as the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
