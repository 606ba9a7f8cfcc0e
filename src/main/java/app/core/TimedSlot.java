/*
 * Adds a mutable timeUs field to SlotBase, passing the constructor argument through.
 */
package app.core;

public final class TimedSlot extends SlotBase {
    public long timeUs;

    public TimedSlot(int i) {
        super(i);
    }
}
