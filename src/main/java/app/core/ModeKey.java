/*
 * A MODE key compared and hashed only by its mode; mode 2 passes 2 to the base, others 1, and only
 * mode 3 adds a 2.
 */
package app.core;

public final class ModeKey extends BaseKey {

    public final int mode;

    public ModeKey(int n) {
        super(KeyType.MODE, n == 2 ? 2 : 1, n == 3 ? Integer.valueOf(2) : null);
        this.mode = n;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof ModeKey && mode == ((ModeKey) o).mode;
    }

    @Override
    public final int hashCode() {
        return MathUtils.hash(mode);
    }
}
