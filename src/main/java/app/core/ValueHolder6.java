/*
 * Immutable holder for a single Marker5 reference set at construction.
 */
package app.core;

public final class ValueHolder6 {
    public final Marker5 value;

    public ValueHolder6(Marker5 marker5) {
        this.value = marker5;
    }
}
