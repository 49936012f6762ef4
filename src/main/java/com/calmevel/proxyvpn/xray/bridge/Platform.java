/*
 * Callbacks handed to Bridge.start; Bridge.proxyPlatform implements each one as a native method.
 */
package com.calmevel.proxyvpn.xray.bridge;

public interface Platform {
    boolean protect(long fd);
    String owner(String network, String localIP, long localPort, String remoteIP, long remotePort);
    void log(String msg);
    String fakeIP(String host, boolean ipv6);
    String lookupFake(String ip);
}
