/*
 * Declares an empty final class with no fields or methods.
 */
package com.calmevel.proxyvpn;

public final class ProxyVpnMarker {
}
