/*
 * Value wrapper for a decoration bit mask; equality and hash use flags only, so two specs built
 * with 3 (both decorations) are equal.
 */
package app.core;

/**
 * Text decoration flags: 1 underline, 2 line-through.
 */
public final class DecorationSpec {
    public final int flags;

    public DecorationSpec(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DecorationSpec && ((DecorationSpec) other).flags == flags;
    }

    @Override
    public int hashCode() {
        return flags;
    }
}
