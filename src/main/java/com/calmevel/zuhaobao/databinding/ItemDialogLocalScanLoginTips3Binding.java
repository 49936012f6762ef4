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
 * A view binding class for the layout file 'item_dialog_local_scan_login_tips_3.xml'.<br>
 * Use {@link #inflate(LayoutInflater)} to create new instances.<br>
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to attach new instances in a view hierarchy.<br>
 * Use {@link #bind(View)} to bind an existing view to a {@link ItemDialogLocalScanLoginTips3Binding} instance.
 */
public final class ItemDialogLocalScanLoginTips3Binding implements ViewBinding {
    /**
     * The binding wraps only the root, because this layout exposes no child views.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    private ItemDialogLocalScanLoginTips3Binding(@NonNull RoundLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogLocalScanLoginTips3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogLocalScanLoginTips3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_dialog_local_scan_login_tips_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogLocalScanLoginTips3Binding bind(@NonNull View rootView) {
        // The explicit check is the only guard against null. The cast alone would accept it and
        // store null as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the view is a RoundLinearLayout.
        return new ItemDialogLocalScanLoginTips3Binding((RoundLinearLayout) rootView);
    }
}
