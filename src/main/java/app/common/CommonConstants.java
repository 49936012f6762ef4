/*
 * Declares an empty class with no fields, methods or constants.
 */
package app.common;

public class CommonConstants {
}
