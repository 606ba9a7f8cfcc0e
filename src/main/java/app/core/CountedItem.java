/*
 * Holds a nullable count and a timestamp, plus a position that stays mutable.
 */
package app.core;

public final class CountedItem {
    public final Integer count;
    public final long timestamp;
    public int position;

    public CountedItem(Integer num, long j, int i) {
        this.count = num;
        this.timestamp = j;
        this.position = i;
    }
}
