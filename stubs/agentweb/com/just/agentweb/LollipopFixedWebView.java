// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the library's WebView.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(context);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
