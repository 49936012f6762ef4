/*
 * Declares an empty final class in the widget package, with no members.
 */
package com.calmevel.zuhaobao.common.widget;

public final class WidgetConstants {
}
