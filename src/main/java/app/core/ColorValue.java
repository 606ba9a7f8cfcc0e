package app.core;

/**
 * Identity of a launcher item: a 24-bit sub id and an 8-bit type, which {@link #packed()} joins into
 * one int (type in the top byte). Two values are equal when both parts are.
 */
public final class ColorValue {
    public static final ColorFactory Companion = new ColorFactory();

    public final int subId;
    public final int type;

    public ColorValue(int subId, int type) {
        this.subId = subId;
        this.type = type;
    }

    public final int packed() {
        return (type << 24) | subId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorValue)) return false;
        ColorValue value = (ColorValue) other;
        return subId == value.subId && type == value.type;
    }

    @Override
    public int hashCode() {
        return packed();
    }

    @Override
    public String toString() {
        return "ColorValue(subId=" + subId + ", type=" + type + ")";
    }
}
