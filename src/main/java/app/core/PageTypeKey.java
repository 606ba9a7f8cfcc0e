/*
 * Describes an INT-kind type keyed by an integer kind. Kind 2 passes 2 to the base, other kinds
 * pass 1, and only kind 3 adds Integer 2.
 */
package app.core;

public final class PageTypeKey extends TypeDescriptor {
    public final int kind;

    public PageTypeKey(int type) {
        super(ValueKind.INT, type == 2 ? 2 : 1, type == 3 ? Integer.valueOf(2) : null);
        this.kind = type;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash depend on kind alone.
        if (!(obj instanceof PageTypeKey)) {
            return false;
        }
        return this.kind == ((PageTypeKey) obj).kind;
    }

    @Override
    public final int hashCode() {
        return MathUtils.hash(this.kind);
    }
}
