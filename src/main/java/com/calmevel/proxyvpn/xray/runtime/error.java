/*
 * One-method interface: implementers return a string from error().
 */
package com.calmevel.proxyvpn.xray.runtime;

public interface error {
    String error();
}
