package app.core;

/** An item that a toast tile shows (ToastItem): its label; a tap hands the item itself to the tile's click handler. */
public class ValueHolder8 {
    public final CharSequence label;

    public ValueHolder8(CharSequence label) {
        this.label = label;
    }
}
