/*
 * Wraps the module_zhw_float_verify_status layout in one object that holds a typed, final field
 * for each of its twenty required child views plus the root. Both inflate overloads end in bind.
 * bind looks up each child by id under the given root, in field order. If every lookup succeeds,
 * it builds the holder with the root cast to FrameLayout; otherwise it stops at the first null
 * result. A missing view therefore surfaces as a NullPointerException naming the resource, never
 * as a null field, and getRoot returns the root that callers add to the screen.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.to.aboomy.pager2banner.Banner;

/**
 * Holds references only: nothing here sets text, listeners or visibility, so all behaviour of
 * these views is configured by whoever receives the instance.
 */
public final class ModuleZhwFloatVerifyStatusBinding implements ViewBinding {
  /**
   * The top view passed to bind, cast to FrameLayout; getRoot returns this same reference.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView backAppBtn1;

  @NonNull
  public final TextView backAppBtn2;

  /**
   * Banner is a class from the pager2banner library, so the layout must declare that class, or a
   * subclass, at id bannerView for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final FrameLayout callRootView;

  @NonNull
  public final FrameLayout callTimeOutRootView;

  @NonNull
  public final TextView callTimeOutTips1;

  @NonNull
  public final TextView callTimeOutTips2;

  @NonNull
  public final TextView callTips1;

  @NonNull
  public final TextView callTips2;

  @NonNull
  public final ImageView closeBtn1;

  @NonNull
  public final ImageView closeBtn2;

  @NonNull
  public final ImageView closeBtn3;

  @NonNull
  public final ImageView closeBtn4;

  @NonNull
  public final ImageView closeBtn5;

  @NonNull
  public final TextView succeedBtn;

  @NonNull
  public final TextView timeView1;

  @NonNull
  public final TextView timeView2;

  @NonNull
  public final FrameLayout verifyFailureOutRootView;

  @NonNull
  public final FrameLayout verifyRootView;

  @NonNull
  public final FrameLayout verifySucceedOutRootView;

  /**
   * Stores each view without checking it; bind is the path that guarantees every argument was
   * found, so direct callers must pass non-null views themselves.
   */
  public ModuleZhwFloatVerifyStatusBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backAppBtn1, @NonNull TextView backAppBtn2, @NonNull Banner bannerView,
      @NonNull FrameLayout callRootView, @NonNull FrameLayout callTimeOutRootView,
      @NonNull TextView callTimeOutTips1, @NonNull TextView callTimeOutTips2,
      @NonNull TextView callTips1, @NonNull TextView callTips2, @NonNull ImageView closeBtn1,
      @NonNull ImageView closeBtn2, @NonNull ImageView closeBtn3, @NonNull ImageView closeBtn4,
      @NonNull ImageView closeBtn5, @NonNull TextView succeedBtn, @NonNull TextView timeView1,
      @NonNull TextView timeView2, @NonNull FrameLayout verifyFailureOutRootView,
      @NonNull FrameLayout verifyRootView, @NonNull FrameLayout verifySucceedOutRootView) {
    this.rootView = rootView;
    this.backAppBtn1 = backAppBtn1;
    this.backAppBtn2 = backAppBtn2;
    this.bannerView = bannerView;
    this.callRootView = callRootView;
    this.callTimeOutRootView = callTimeOutRootView;
    this.callTimeOutTips1 = callTimeOutTips1;
    this.callTimeOutTips2 = callTimeOutTips2;
    this.callTips1 = callTips1;
    this.callTips2 = callTips2;
    this.closeBtn1 = closeBtn1;
    this.closeBtn2 = closeBtn2;
    this.closeBtn3 = closeBtn3;
    this.closeBtn4 = closeBtn4;
    this.closeBtn5 = closeBtn5;
    this.succeedBtn = succeedBtn;
    this.timeView1 = timeView1;
    this.timeView2 = timeView2;
    this.verifyFailureOutRootView = verifyFailureOutRootView;
    this.verifyRootView = verifyRootView;
    this.verifySucceedOutRootView = verifySucceedOutRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type to FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatVerifyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatVerifyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent's type and still return the root itself, which bind needs; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.module_zhw_float_verify_status, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatVerifyStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in field order. For example, if callTips1 and closeBtn3 were both absent, id
    // would hold R.id.callTips1 when the block is left, and only that name would be reported.
    missingId: {
      id = R.id.backAppBtn1;
      // findViewById checks rootView and its descendants; its generic result is cast to the
      // variable's type, so a view of another class at this id throws ClassCastException instead
      // of breaking out.
      TextView backAppBtn1 = rootView.findViewById(id);
      if (backAppBtn1 == null) {
        break missingId;
      }

      id = R.id.backAppBtn2;
      TextView backAppBtn2 = rootView.findViewById(id);
      if (backAppBtn2 == null) {
        break missingId;
      }

      id = R.id.bannerView;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.callRootView;
      FrameLayout callRootView = rootView.findViewById(id);
      if (callRootView == null) {
        break missingId;
      }

      id = R.id.callTimeOutRootView;
      FrameLayout callTimeOutRootView = rootView.findViewById(id);
      if (callTimeOutRootView == null) {
        break missingId;
      }

      id = R.id.callTimeOutTips1;
      TextView callTimeOutTips1 = rootView.findViewById(id);
      if (callTimeOutTips1 == null) {
        break missingId;
      }

      id = R.id.callTimeOutTips2;
      TextView callTimeOutTips2 = rootView.findViewById(id);
      if (callTimeOutTips2 == null) {
        break missingId;
      }

      id = R.id.callTips1;
      TextView callTips1 = rootView.findViewById(id);
      if (callTips1 == null) {
        break missingId;
      }

      id = R.id.callTips2;
      TextView callTips2 = rootView.findViewById(id);
      if (callTips2 == null) {
        break missingId;
      }

      id = R.id.closeBtn1;
      ImageView closeBtn1 = rootView.findViewById(id);
      if (closeBtn1 == null) {
        break missingId;
      }

      id = R.id.closeBtn2;
      ImageView closeBtn2 = rootView.findViewById(id);
      if (closeBtn2 == null) {
        break missingId;
      }

      id = R.id.closeBtn3;
      ImageView closeBtn3 = rootView.findViewById(id);
      if (closeBtn3 == null) {
        break missingId;
      }

      id = R.id.closeBtn4;
      ImageView closeBtn4 = rootView.findViewById(id);
      if (closeBtn4 == null) {
        break missingId;
      }

      id = R.id.closeBtn5;
      ImageView closeBtn5 = rootView.findViewById(id);
      if (closeBtn5 == null) {
        break missingId;
      }

      id = R.id.succeedBtn;
      TextView succeedBtn = rootView.findViewById(id);
      if (succeedBtn == null) {
        break missingId;
      }

      id = R.id.timeView1;
      TextView timeView1 = rootView.findViewById(id);
      if (timeView1 == null) {
        break missingId;
      }

      id = R.id.timeView2;
      TextView timeView2 = rootView.findViewById(id);
      if (timeView2 == null) {
        break missingId;
      }

      id = R.id.verifyFailureOutRootView;
      FrameLayout verifyFailureOutRootView = rootView.findViewById(id);
      if (verifyFailureOutRootView == null) {
        break missingId;
      }

      id = R.id.verifyRootView;
      FrameLayout verifyRootView = rootView.findViewById(id);
      if (verifyRootView == null) {
        break missingId;
      }

      id = R.id.verifySucceedOutRootView;
      FrameLayout verifySucceedOutRootView = rootView.findViewById(id);
      if (verifySucceedOutRootView == null) {
        break missingId;
      }

      // Every child was found; the root itself must be a FrameLayout or this cast throws
      // ClassCastException.
      return new ModuleZhwFloatVerifyStatusBinding((FrameLayout) rootView, backAppBtn1,
          backAppBtn2, bannerView, callRootView, callTimeOutRootView, callTimeOutTips1,
          callTimeOutTips2, callTips1, callTips2, closeBtn1, closeBtn2, closeBtn3, closeBtn4,
          closeBtn5, succeedBtn, timeView1, timeView2, verifyFailureOutRootView, verifyRootView,
          verifySucceedOutRootView);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like <package>:id/backAppBtn1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
