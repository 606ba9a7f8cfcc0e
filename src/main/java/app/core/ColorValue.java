package app.core;

/**
 * Identity of a launcher item: a 24-bit sub id and an 8-bit type, which {@link #packed()} joins into
 * one int (type in the top byte). It is the item key ComponentFolder under the name that widget and
 * icon code uses, so a key built under either name finds the other (DialogContinuation looks custom
 * icon records up by it): two keys are equal when both parts are.
 */
public final class ColorValue extends ComponentFolder {
    public static final ColorFactory Companion = new ColorFactory();

    public ColorValue(int subId, int type) {
        super(subId, type);
    }

    @Override
    public String toString() {
        return "ColorValue(subId=" + subId + ", type=" + type + ")";
    }
}
