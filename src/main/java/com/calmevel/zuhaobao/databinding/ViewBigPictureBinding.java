/*
 * Gives typed access to a PhotoView and a ProgressBar inside the view_big_picture layout, whose
 * root is a RelativeLayout rather than a ConstraintLayout. Both inflate overloads inflate the
 * layout and hand its root to bind. bind resolves photoView first and progressView second and
 * throws on the first one it cannot find.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ViewBigPictureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar progressView;

    private ViewBigPictureBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView,
        @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBigPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView separately lets bind run on the
        // layout's own root rather than on parent; a null parent with attachToParent true throws
        // NullPointerException on addView.
        View root = inflater.inflate(R.layout.view_big_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBigPictureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The PhotoView field must match the layout's view class; a different class fails with
            // ClassCastException at this assignment, not with the missing-view message.
            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // getRoot is typed RelativeLayout, so changing the layout root to another class breaks
            // this cast.
            return new ViewBigPictureBinding((RelativeLayout) rootView, photoView, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
