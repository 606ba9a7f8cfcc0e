package app.core;

/**
 * A text shadow: packed colour, packed x/y offset (two float bits) and blur radius.
 */
public final class ShadowSpec {
    /** Black, no offset, no blur: draws no shadow. */
    public static final ShadowSpec NONE = new ShadowSpec(0xFF000000L << 32, 0L, 0.0f);
    public static final ShadowSpec DEFAULT = NONE;

    public final long color;
    public final long offset;
    public final float radius;

    public ShadowSpec(long color, long offset, float radius) {
        this.color = color;
        this.offset = offset;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowSpec)) {
            return false;
        }
        ShadowSpec spec = (ShadowSpec) other;
        return color == spec.color && offset == spec.offset && radius == spec.radius;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(color) * 31 + Long.hashCode(offset)) * 31 + Float.hashCode(radius);
    }
}
