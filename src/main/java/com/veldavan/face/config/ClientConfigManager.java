package com.veldavan.face.config;

/**
 * Holds the client config of the face module; the algorithm config reads its extension parameters.
 */
public class ClientConfigManager {

    private static final ClientConfigManager INSTANCE = new ClientConfigManager();

    private final ClientConfig clientConfig = new ClientConfig();

    public static ClientConfigManager getInstance() {
        return INSTANCE;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public static class ClientConfig {
        /** Extension parameters as a JSON object text. */
        public String clientExtParams = "{}";
    }
}
