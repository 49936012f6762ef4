/*
 * Binds the dialog_peace_guide_notice layout, whose root is a RelativeLayout, to eight typed
 * fields: two RoundTextViews, four TextViews and two Banner pagers. inflate builds the tree and
 * hands its root to bind. bind finds each view by id in declaration order and builds the binding
 * only when none is missing; otherwise it throws, naming the first absent id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.widget.RoundTextView;
import com.to.aboomy.pager2banner.Banner;

public final class DialogPeaceGuideNoticeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view to attach or display.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScanningPeace;

  @NonNull
  public final TextView tvScanningTitle2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Banner viewPagerCommon;

  @NonNull
  public final Banner viewPagerPeace;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private DialogPeaceGuideNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvCommit,
      @NonNull TextView tvContent, @NonNull TextView tvScanningPeace,
      @NonNull TextView tvScanningTitle2, @NonNull TextView tvTitle,
      @NonNull Banner viewPagerCommon, @NonNull Banner viewPagerPeace) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvScanningPeace = tvScanningPeace;
    this.tvScanningTitle2 = tvScanningTitle2;
    this.tvTitle = tvTitle;
    this.viewPagerCommon = viewPagerCommon;
    this.viewPagerPeace = viewPagerPeace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeaceGuideNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeaceGuideNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. Attachment happens afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_peace_guide_notice, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeaceGuideNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in field order. If both tv_title and viewPagerPeace were missing, id would stop
    // at R.id.tv_title, so only that one is reported.
    missingId: {
      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      RoundTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_scanning_peace;
      TextView tvScanningPeace = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningPeace == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title2;
      TextView tvScanningTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two Banner ids are camelCase while the others are snake_case; lookups use the
      // constants exactly as named in R.id.
      id = R.id.viewPagerCommon;
      Banner viewPagerCommon = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCommon == null) {
        break missingId;
      }

      id = R.id.viewPagerPeace;
      Banner viewPagerPeace = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPeace == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or a ClassCastException is thrown
      // after all eight lookups succeed.
      return new DialogPeaceGuideNoticeBinding((RelativeLayout) rootView, tvCancel, tvCommit,
          tvContent, tvScanningPeace, tvScanningTitle2, tvTitle, viewPagerCommon, viewPagerPeace);
    }
    // getResourceName yields package:id/entry for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
