/*
 * Gives typed access to the two images in the view_account_login_guide layout, imgClose and
 * imgGuide. Both inflate overloads inflate that layout and hand the root to bind, and callers that
 * already hold an inflated root can call bind directly. bind resolves each child once, so later
 * code reads the final fields instead of searching the tree again, and getRoot returns the same
 * root that bind received.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewAccountLoginGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgGuide;

    private ViewAccountLoginGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
        @NonNull ImageView imgGuide) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgGuide = imgGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from,
        // so the caller supplies params when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountLoginGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false even when attaching, so parent only supplies layout params and
        // addView below does the attaching; attachToParent true with a null parent throws
        // NullPointerException on that call.
        View root = inflater.inflate(R.layout.view_account_login_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountLoginGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgGuide;
            ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
            if (imgGuide == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewAccountLoginGuideBinding((ConstraintLayout) rootView, imgClose, imgGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
