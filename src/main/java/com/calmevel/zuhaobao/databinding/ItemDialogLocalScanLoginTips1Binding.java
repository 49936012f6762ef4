package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundLinearLayout;

/**
 * A view binding class for the layout file 'item_dialog_local_scan_login_tips_1.xml'.<br>
 * Use {@link #inflate(LayoutInflater)} to create new instances.<br>
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to attach new instances in a view hierarchy.<br>
 * Use {@link #bind(View)} to bind an existing view to a {@link ItemDialogLocalScanLoginTips1Binding} instance.
 */
public final class ItemDialogLocalScanLoginTips1Binding implements ViewBinding {
    /**
     * This layout exposes no child views; the binding only wraps the root.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    private ItemDialogLocalScanLoginTips1Binding(@NonNull RoundLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogLocalScanLoginTips1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogLocalScanLoginTips1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_dialog_local_scan_login_tips_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogLocalScanLoginTips1Binding bind(@NonNull View rootView) {
        // Checked explicitly because no child lookup touches rootView. A null would otherwise pass
        // the cast and be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the view is not a RoundLinearLayout.
        return new ItemDialogLocalScanLoginTips1Binding((RoundLinearLayout) rootView);
    }
}
