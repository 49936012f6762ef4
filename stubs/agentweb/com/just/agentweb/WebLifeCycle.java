// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): ends the AgentWeb's WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onDestroy();
}
