/*
 * Gives typed access to the cloud image and the title and subtitle text views of the
 * view_account_status layout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each child and fails at once with a NullPointerException naming the first id
 * it cannot find.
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

public final class ViewAccountStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgCloud;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ViewAccountStatusBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgCloud,
        @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.imgCloud = imgCloud;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching and then calls addView, so parent only contributes layout
        // params; a null parent with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.view_account_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountStatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order is imgCloud, tv_subtitle, tv_title; if both text views are missing, only
        // tv_subtitle is reported, because the first break ends the search.
        missingId: {
            id = R.id.imgCloud;
            AppCompatImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
            if (imgCloud == null) {
                break missingId;
            }

            // Field names differ from ids here: tvSubtitle comes from tv_subtitle and tvTitle from
            // tv_title, so the layout ids, not the field names, are what must exist.
            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewAccountStatusBinding((ConstraintLayout) rootView, imgCloud, tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
