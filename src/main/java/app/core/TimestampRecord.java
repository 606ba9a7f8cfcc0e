/*
 * Dispatcher subtype that adds a single mutable timestamp in milliseconds.
 */
package app.core;

public final class TimestampRecord extends Dispatcher {
    public long timestampMillis;
}
