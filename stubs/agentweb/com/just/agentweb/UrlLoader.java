// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): loads a URL into the AgentWeb's WebView.
package com.just.agentweb;

public interface UrlLoader {
    void loadUrl(String url);
}
