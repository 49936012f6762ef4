/*
 * Abstract contract exposing a maximum width and height, a padding and a scale.
 */
package app.popup.metrics;

public abstract class LayoutMetrics {
    public abstract int getMaxWidth();

    public abstract int getMaxHeight();

    public abstract int getPadding();

    public abstract float getScale();
}
