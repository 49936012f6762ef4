// Stand-in for the Aliyun number auth SDK (com.mobile.auth.gatewayauth.ui), not served by any
// registry: the delegate of a custom view on the authorization page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public void setRootView(View view) {
        rootView = view;
        onViewCreated(view);
    }

    public View getRootView() {
        return rootView;
    }

    public abstract void onViewCreated(View view);
}
