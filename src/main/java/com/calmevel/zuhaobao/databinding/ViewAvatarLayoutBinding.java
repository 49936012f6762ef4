/*
 * Gives typed access to the single avatar image in the view_avatar_layout layout, either through
 * the inflate overloads, which both end in bind, or through bind on an existing root.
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

public final class ViewAvatarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAvatar;

    private ViewAvatarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent is used only for layout params; attaching happens in addView, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_avatar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAvatarLayoutBinding bind(@NonNull View rootView) {
        // With one child there is no labeled block: a missing imgAvatar throws at once, with a
        // message built from its resource name.
        int id = R.id.imgAvatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
        if (imgAvatar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException here if the layout root is not a ConstraintLayout.
        return new ViewAvatarLayoutBinding((ConstraintLayout) rootView, imgAvatar);
    }
}
