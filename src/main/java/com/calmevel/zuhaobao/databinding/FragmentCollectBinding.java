/*
 * Binds the collect screen's layout, R.layout.fragment_collect, to typed view references. The
 * inflate overloads create the tree and hand it to bind. bind resolves eleven children by id and
 * reuses the root itself as motionLayout, then builds an immutable instance. Lookups run in a
 * fixed order, and the first id that is not found stops the walk and raises a NullPointerException
 * carrying that id's resource name. Callers therefore hold either a fully populated binding or an
 * exception, never a partial one.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.calmevel.zuhaobao.home.widget.SelectDropdownView;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderBg;

  @NonNull
  public final ConstraintLayout clSegmentTab;

  @NonNull
  public final FrameLayout fmContent;

  @NonNull
  public final AppCompatImageView imgToTop;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child, so no
   * id is checked for this field.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final SelectDropdownView sdvDate;

  @NonNull
  public final SelectDropdownView sdvGames;

  @NonNull
  public final SelectDropdownView sdvSort;

  @NonNull
  public final SelectDropdownView sdvState;

  /**
   * Fields are final and set once here, so the binding never changes after bind returns; views
   * inside it stay mutable.
   */
  private FragmentCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clHeaderBg, @NonNull ConstraintLayout clSegmentTab,
      @NonNull FrameLayout fmContent, @NonNull AppCompatImageView imgToTop,
      @NonNull ConstraintLayout motionLayout, @NonNull NavLayoutComponent navComponent,
      @NonNull SelectDropdownView sdvDate, @NonNull SelectDropdownView sdvGames,
      @NonNull SelectDropdownView sdvSort, @NonNull SelectDropdownView sdvState) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clHeader = clHeader;
    this.clHeaderBg = clHeaderBg;
    this.clSegmentTab = clSegmentTab;
    this.fmContent = fmContent;
    this.imgToTop = imgToTop;
    this.motionLayout = motionLayout;
    this.navComponent = navComponent;
    this.sdvDate = sdvDate;
    this.sdvGames = sdvGames;
    this.sdvSort = sdvSort;
    this.sdvState = sdvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params at this point. Attachment happens on the
    // next lines so that bind sees the same tree either way.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout: it is cast once for motionLayout and again for the
   * constructor.
   */
  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: if cl_filter and cl_header exist but cl_header_bg does not,
      // the message names cl_header_bg and the eight later ids go unchecked.
      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_header_bg;
      ConstraintLayout clHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderBg == null) {
        break missingId;
      }

      id = R.id.cl_segment_tab;
      ConstraintLayout clSegmentTab = ViewBindings.findChildViewById(rootView, id);
      if (clSegmentTab == null) {
        break missingId;
      }

      id = R.id.fm_content;
      FrameLayout fmContent = ViewBindings.findChildViewById(rootView, id);
      if (fmContent == null) {
        break missingId;
      }

      id = R.id.img_to_top;
      AppCompatImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      // No lookup and no break: a root that is not a ConstraintLayout fails here with
      // ClassCastException, before nav_component and the four sdv ids are examined.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.nav_component;
      // The lookup is generic, so the declared type must match the view the id resolves to, or the
      // assignment throws ClassCastException rather than taking the null path.
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.sdv_date;
      SelectDropdownView sdvDate = ViewBindings.findChildViewById(rootView, id);
      if (sdvDate == null) {
        break missingId;
      }

      id = R.id.sdv_games;
      SelectDropdownView sdvGames = ViewBindings.findChildViewById(rootView, id);
      if (sdvGames == null) {
        break missingId;
      }

      id = R.id.sdv_sort;
      SelectDropdownView sdvSort = ViewBindings.findChildViewById(rootView, id);
      if (sdvSort == null) {
        break missingId;
      }

      id = R.id.sdv_state;
      SelectDropdownView sdvState = ViewBindings.findChildViewById(rootView, id);
      if (sdvState == null) {
        break missingId;
      }

      // rootView and motionLayout receive the same reference, so getRoot() and the motionLayout
      // field return one object.
      return new FragmentCollectBinding((ConstraintLayout) rootView, clFilter, clHeader, clHeaderBg,
          clSegmentTab, fmContent, imgToTop, motionLayout, navComponent, sdvDate, sdvGames, sdvSort,
          sdvState);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
