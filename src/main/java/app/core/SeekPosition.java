/*
 * Holds a target timestamp in microseconds, with index starting at -1 and ended unset.
 */
package app.core;

public final class SeekPosition {
    public boolean ended;
    public int index;
    public final long timestampUs;

    public SeekPosition(long timestampUs) {
        this.timestampUs = timestampUs;
        index = -1;
    }
}
