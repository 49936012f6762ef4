/*
 * Declares an empty final class with no fields or methods.
 */
package com.calmevel.zuhaobao;

public final class Placeholder {
}
