// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the library's WebView.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;

public class AgentWebView extends LollipopFixedWebView {
    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
