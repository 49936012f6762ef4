package com.calmevel.common.proxycheck;

/**
 * This class has no fields or methods. Only the implicit no-argument constructor exists.
 */
public final class ProxyCheck {
}
