/*
 * An empty final class; it declares no fields or methods at all.
 */
package com.calmevel.proxyvpn;

public final class ProxyVpnReserved {
}
