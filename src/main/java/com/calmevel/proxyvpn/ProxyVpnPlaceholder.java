/*
 * Defines an empty final class that holds no state or behaviour.
 */
package com.calmevel.proxyvpn;

public final class ProxyVpnPlaceholder {
}
