package app.core;

/** A buffer slot of a decoder; mode says how its data buffer may be replaced. */
public class SlotBase {
    public final int mode;

    public SlotBase(int mode) {
        this.mode = mode;
    }
}
