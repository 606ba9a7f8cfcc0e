/*
 * Exposes a current value together with the holder it comes from.
 */
package app.core;

public interface ValueSource2 {
    Object getValue();

    ValueHolder2 getSource();
}
