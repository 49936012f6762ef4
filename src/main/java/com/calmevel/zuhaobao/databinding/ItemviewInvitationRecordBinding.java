/*
 * Binds the itemview_invitation_record layout, whose root is a CardView, to twelve typed
 * references: the root itself a second time as cardView, a UserInviteCouponProgressView, a
 * FrameLayout, an ImageFilterView, two LinearLayouts, five TextViews and a plain View. bind first
 * casts the root to obtain cardView, then looks up the eleven children in order and throws on the
 * first that is absent. The inflate overloads only create the tree and delegate to bind.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.activityTab.UserInviteCouponProgressView;

public final class ItemviewInvitationRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child view: bind fills this from the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The custom progress view under coupon_view; this binding only holds the reference and sets no
   * data on it.
   */
  @NonNull
  public final UserInviteCouponProgressView couponView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * A plain TextView; nothing here updates it over time, so any countdown text has to be written
   * by the caller.
   */
  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserId;

  /**
   * Typed as plain View, so a view of any class under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemviewInvitationRecordBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull UserInviteCouponProgressView couponView,
      @NonNull FrameLayout flAvatar, @NonNull ImageFilterView imgAvatar,
      @NonNull LinearLayout llActive, @NonNull LinearLayout llTitle,
      @NonNull TextView tvCountDown, @NonNull TextView tvNickname, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTips, @NonNull TextView tvUserId, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.couponView = couponView;
    this.flAvatar = flAvatar;
    this.imgAvatar = imgAvatar;
    this.llActive = llActive;
    this.llTitle = llTitle;
    this.tvCountDown = tvCountDown;
    this.tvNickname = tvNickname;
    this.tvSubTitle = tvSubTitle;
    this.tvTips = tvTips;
    this.tvUserId = tvUserId;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.itemview_invitation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewInvitationRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Eleven lookups run in sequence after the root cast; e.g. if only view_line is absent, ten
    // lookups succeed and the break carries R.id.view_line to the throw.
    missingId: {
      // The cast runs before any lookup and never breaks, so a root that is not a CardView fails
      // with ClassCastException rather than the missing-view NullPointerException.
      CardView cardView = (CardView) rootView;

      id = R.id.coupon_view;
      UserInviteCouponProgressView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageFilterView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_active;
      LinearLayout llActive = ViewBindings.findChildViewById(rootView, id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, so both fields hold the
      // same CardView.
      return new ItemviewInvitationRecordBinding((CardView) rootView, cardView, couponView, flAvatar,
          imgAvatar, llActive, llTitle, tvCountDown, tvNickname, tvSubTitle, tvTips, tvUserId,
          viewLine);
    }
    // Converts the failing numeric ID into its resource name so the exception text names the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
