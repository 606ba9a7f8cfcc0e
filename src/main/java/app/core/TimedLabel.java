/*
 * Mutable holder that pairs a label with start and end times stored as longs. Nothing checks that
 * the start comes before the end.
 */
package app.core;

public final class TimedLabel {
    public String label;
    public long startTime;
    public long endTime;
}
