// Stand-in for com.rex.proxy.Wsl (the QQ login proxy library), not served by any registry: it keeps
// the session it was asked to serve and opens no connection.
package com.rex.proxy;

public final class Wsl {
    private static final Wsl INSTANCE = new Wsl();
    private String session;

    public static Wsl getInstance() {
        return INSTANCE;
    }

    public synchronized void qqServer(String url, String port, String accountNo, long userId, String orderId, String token) {
        session = url + ":" + port + "/" + accountNo + "/" + orderId;
    }

    public synchronized void stopQQServer() {
        session = null;
    }
}
