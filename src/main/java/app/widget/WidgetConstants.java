/*
 * Declares an empty class with no fields, methods or constants.
 */
package app.widget;

public class WidgetConstants {
}
