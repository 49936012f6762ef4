// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the page client; a failed
// main-frame load shows the AgentWeb's error view, the next page start hides it.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    View errorView;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (errorView != null && request.isForMainFrame()) errorView.setVisibility(View.VISIBLE);
    }
}
