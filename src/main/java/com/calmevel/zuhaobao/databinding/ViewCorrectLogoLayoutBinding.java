/*
 * Gives typed access to an ImageView bound from id img and a TextView bound from tv_desc in the
 * view_correct_logo_layout layout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind checks img first and tv_desc second and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewCorrectLogoLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tvDesc;

    private ViewCorrectLogoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
        @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.img = img;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCorrectLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCorrectLogoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the layout root for bind, then
        // attaches with addView; attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.view_correct_logo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCorrectLogoLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Field tvDesc comes from id tv_desc, and this lookup runs only once img has been
            // found.
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewCorrectLogoLayoutBinding((ConstraintLayout) rootView, img, tvDesc);
        }
        // id still holds the failed lookup, so a missing tv_desc with img present yields a message
        // naming tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
