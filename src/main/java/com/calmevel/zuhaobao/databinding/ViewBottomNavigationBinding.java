/*
 * Gives typed access to seventeen child views of the view_bottom_navigation layout: five
 * containers bound from cl_0 to cl_4, five images from iv_normal_0 to iv_normal_4, four text views
 * from tv_0 to tv_3, two more text views from tv_unread and tv_user_unread, and the
 * flFmContent_navigation frame. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves all seventeen in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Several field names differ from their ids, so check the mapping in bind
 * before renaming either side; getRoot returns the LinearLayout root.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewBottomNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * clTab0 to clTab3 are LinearLayouts but clTab4 is a FrameLayout, so code that treats the five
     * alike must go through a common supertype such as ViewGroup.
     */
    @NonNull
    public final LinearLayout clTab0;

    @NonNull
    public final LinearLayout clTab1;

    @NonNull
    public final LinearLayout clTab2;

    @NonNull
    public final LinearLayout clTab3;

    @NonNull
    public final FrameLayout clTab4;

    @NonNull
    public final FrameLayout flFmContentNavigation;

    @NonNull
    public final ImageView imgNormal0;

    @NonNull
    public final ImageView imgNormal1;

    @NonNull
    public final ImageView imgNormal2;

    @NonNull
    public final ImageView imgNormal3;

    /**
     * Unlike imgNormal0 to imgNormal3, this one is an AppCompatImageView; it is still an
     * ImageView, so code looping over all five can type them as ImageView.
     */
    @NonNull
    public final AppCompatImageView imgNormal4;

    @NonNull
    public final TextView tv0;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvUnread;

    @NonNull
    public final TextView tvUserUnread;

    /**
     * Takes each view already resolved by bind; bind is its only caller, so every instance has all
     * seventeen fields non-null.
     */
    private ViewBottomNavigationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTab0,
        @NonNull LinearLayout clTab1, @NonNull LinearLayout clTab2, @NonNull LinearLayout clTab3,
        @NonNull FrameLayout clTab4, @NonNull FrameLayout flFmContentNavigation, @NonNull ImageView imgNormal0,
        @NonNull ImageView imgNormal1, @NonNull ImageView imgNormal2, @NonNull ImageView imgNormal3,
        @NonNull AppCompatImageView imgNormal4, @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2,
        @NonNull TextView tv3, @NonNull TextView tvUnread, @NonNull TextView tvUserUnread) {
        this.rootView = rootView;
        this.clTab0 = clTab0;
        this.clTab1 = clTab1;
        this.clTab2 = clTab2;
        this.clTab3 = clTab3;
        this.clTab4 = clTab4;
        this.flFmContentNavigation = flFmContentNavigation;
        this.imgNormal0 = imgNormal0;
        this.imgNormal1 = imgNormal1;
        this.imgNormal2 = imgNormal2;
        this.imgNormal3 = imgNormal3;
        this.imgNormal4 = imgNormal4;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvUnread = tvUnread;
        this.tvUserUnread = tvUserUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated unattached and then added, so bind receives the layout root and
        // not parent, which inflate with attachToRoot true would return instead. A null parent
        // with attachToParent true throws NullPointerException on addView.
        View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Ids and fields do not share names: cl_0 to cl_4 feed clTab0 to clTab4, iv_normal_N
            // feeds imgNormalN and tv_N feeds tvN. If several views are missing, only the first in
            // this order, starting with cl_0, is reported.
            id = R.id.cl_0;
            LinearLayout clTab0 = ViewBindings.findChildViewById(rootView, id);
            if (clTab0 == null) {
                break missingId;
            }

            id = R.id.cl_1;
            LinearLayout clTab1 = ViewBindings.findChildViewById(rootView, id);
            if (clTab1 == null) {
                break missingId;
            }

            id = R.id.cl_2;
            LinearLayout clTab2 = ViewBindings.findChildViewById(rootView, id);
            if (clTab2 == null) {
                break missingId;
            }

            id = R.id.cl_3;
            LinearLayout clTab3 = ViewBindings.findChildViewById(rootView, id);
            if (clTab3 == null) {
                break missingId;
            }

            // A FrameLayout is expected here; if the layout uses another class for cl_4, the
            // assignment throws ClassCastException instead of reporting a missing view.
            id = R.id.cl_4;
            FrameLayout clTab4 = ViewBindings.findChildViewById(rootView, id);
            if (clTab4 == null) {
                break missingId;
            }

            // Checked after all five containers, so a missing content frame is reported only once
            // cl_0 to cl_4 are all present.
            id = R.id.flFmContent_navigation;
            FrameLayout flFmContentNavigation = ViewBindings.findChildViewById(rootView, id);
            if (flFmContentNavigation == null) {
                break missingId;
            }

            id = R.id.iv_normal_0;
            ImageView imgNormal0 = ViewBindings.findChildViewById(rootView, id);
            if (imgNormal0 == null) {
                break missingId;
            }

            id = R.id.iv_normal_1;
            ImageView imgNormal1 = ViewBindings.findChildViewById(rootView, id);
            if (imgNormal1 == null) {
                break missingId;
            }

            id = R.id.iv_normal_2;
            ImageView imgNormal2 = ViewBindings.findChildViewById(rootView, id);
            if (imgNormal2 == null) {
                break missingId;
            }

            id = R.id.iv_normal_3;
            ImageView imgNormal3 = ViewBindings.findChildViewById(rootView, id);
            if (imgNormal3 == null) {
                break missingId;
            }

            id = R.id.iv_normal_4;
            AppCompatImageView imgNormal4 = ViewBindings.findChildViewById(rootView, id);
            if (imgNormal4 == null) {
                break missingId;
            }

            id = R.id.tv_0;
            TextView tv0 = ViewBindings.findChildViewById(rootView, id);
            if (tv0 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // These are the last two lookups; with tv_unread and tv_user_unread both absent but
            // everything else found, id holds tv_unread when the block is left.
            id = R.id.tv_unread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.tv_user_unread;
            TextView tvUserUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUserUnread == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order, because several share a
            // type and a swap would still compile; the root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new ViewBottomNavigationBinding((LinearLayout) rootView, clTab0, clTab1, clTab2, clTab3, clTab4,
                flFmContentNavigation, imgNormal0, imgNormal1, imgNormal2, imgNormal3, imgNormal4, tv0, tv1, tv2, tv3,
                tvUnread, tvUserUnread);
        }
        // Reached only through a break, with id left on the lookup that failed; getResourceName
        // turns it into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
