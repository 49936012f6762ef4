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
 * A view binding class for the layout file 'item_dialog_local_scan_login_tips_2.xml'.<br>
 * Use {@link #inflate(LayoutInflater)} to create new instances.<br>
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to attach new instances in a view hierarchy.<br>
 * Use {@link #bind(View)} to bind an existing view to a {@link ItemDialogLocalScanLoginTips2Binding} instance.
 */
public final class ItemDialogLocalScanLoginTips2Binding implements ViewBinding {
    /**
     * No child views are exposed for this layout; only the root is held.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    private ItemDialogLocalScanLoginTips2Binding(@NonNull RoundLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogLocalScanLoginTips2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogLocalScanLoginTips2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_dialog_local_scan_login_tips_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogLocalScanLoginTips2Binding bind(@NonNull View rootView) {
        // Needed because nothing else dereferences rootView. Without it a null would pass the cast
        // and end up stored as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type than RoundLinearLayout throws ClassCastException here.
        return new ItemDialogLocalScanLoginTips2Binding((RoundLinearLayout) rootView);
    }
}
