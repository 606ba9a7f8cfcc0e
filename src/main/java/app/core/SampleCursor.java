/*
 * Cursor-style interface with position, end time and next; EMPTY is one shared SentinelCursor.
 */
package app.core;

public interface SampleCursor {
    SentinelCursor EMPTY = new SentinelCursor(9);

    long getEndTime();

    long getPosition();

    boolean next();
}
