/*
 * Exposes width, height and spacing as read-only int values.
 */
package app.core;

public interface Metrics {

    int getWidth();
    int getHeight();
    int getSpacing();
}
