/*
 * BaseState subtype that adds a mutable long timestamp.
 */
package app.core;

public final class TimestampState extends BaseState {
    public long timestamp;
}
