// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): exposes Java objects to page scripts.
package com.just.agentweb;

public interface JsInterfaceHolder {
    void addJavaObject(String name, Object object);
}
