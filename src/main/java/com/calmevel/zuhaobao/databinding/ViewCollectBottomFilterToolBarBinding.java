/*
 * Gives typed access to a select icon, a mask view and three text views (tvClear, tvDelete,
 * tv_select_all) in the view_collect_bottom_filter_tool_bar layout. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks the children up in declaration order and throws
 * a NullPointerException naming the first id that is absent. The resulting binding holds the five
 * views plus the ConstraintLayout root.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

/**
 * 我的收藏底部选项面板
 */
public final class ViewCollectBottomFilterToolBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgSelectIcon;

    /**
     * Typed as plain View, so the layout may use any view class for maskView; only its absence can
     * fail the lookup.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final AppCompatTextView tvClear;

    @NonNull
    public final AppCompatTextView tvDelete;

    @NonNull
    public final AppCompatTextView tvSelectAll;

    private ViewCollectBottomFilterToolBarBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView imgSelectIcon, @NonNull View maskView, @NonNull AppCompatTextView tvClear,
        @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvSelectAll) {
        this.rootView = rootView;
        this.imgSelectIcon = imgSelectIcon;
        this.maskView = maskView;
        this.tvClear = tvClear;
        this.tvDelete = tvDelete;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCollectBottomFilterToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCollectBottomFilterToolBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the returned view the layout root,
        // which bind needs; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.view_collect_bottom_filter_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCollectBottomFilterToolBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imgSelectIcon;
            AppCompatImageView imgSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectIcon == null) {
                break missingId;
            }

            id = R.id.maskView;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.tvClear;
            AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // This id is snake_case while the ids before it are camelCase; the id tv_select_all is
            // what must exist in the layout, whatever the field is called.
            id = R.id.tv_select_all;
            AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though all five children were found.
            return new ViewCollectBottomFilterToolBarBinding((ConstraintLayout) rootView, imgSelectIcon, maskView,
                tvClear, tvDelete, tvSelectAll);
        }
        // If tvDelete is missing, for instance, imgSelectIcon, maskView and tvClear were found, id
        // holds R.id.tvDelete, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
