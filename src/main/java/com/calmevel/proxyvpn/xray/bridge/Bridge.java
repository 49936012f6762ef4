/*
 * Declares native calls: start takes a JSON server config, a local port and a Platform and returns
 * a long, while stop, cancel and status take a long handle, and version takes nothing. The static
 * block initializes Seq before _init() runs. proxyPlatform holds a reference number that it
 * registers with Seq when built and increments in incRefnum, and it passes each Platform method to
 * native code.
 */
package com.calmevel.proxyvpn.xray.bridge;

import com.calmevel.proxyvpn.xray.runtime.Seq;

public abstract class Bridge {
    static {
        Seq.touch(); // make sure the runtime is set up before native init
        _init();
    }

    /**
     * Empty body; calling it forces the static block above to run, which happens once.
     */
    public static void touch() {}
    private Bridge() {}

    private static native void _init();

    public static native void cancel(long handle_);
    public static native long start(String serverConfigJSON, long localPort, Platform platform) throws Exception;
    public static native void stop(long handle_) throws Exception;
    public static native String status(long handle_);
    public static native String version();

    public static final class proxyPlatform implements Seq.Proxy, Platform {
        private final int refnum;

        public proxyPlatform(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override
        public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        @Override
        public native boolean protect(long fd);
        @Override
        public native String owner(String network, String localIP, long localPort, String remoteIP, long remotePort);
        @Override
        public native void log(String msg);
        @Override
        public native String fakeIP(String host, boolean ipv6);
        @Override
        public native String lookupFake(String ip);
    }

}
