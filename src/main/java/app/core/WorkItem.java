/*
 * Pairs an owner and a codec source with the priority value, which is stored in the index field.
 */
package app.core;

public final class WorkItem {
    public final CodecApi source;
    public final int index;
    public final WorkOwner owner;

    public WorkItem(WorkOwner owner, CodecApi source, int priority, long sequence) {
        this.owner = owner;
        this.source = source;
        this.index = priority;
    }
}
