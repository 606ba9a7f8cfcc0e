/*
 * Wraps a ValueType key so equality and hashing follow that key alone.
 */
package app.core;

public final class ValueWrapper {
    public final ValueType key;

    public ValueWrapper(ValueType key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ValueWrapper) {
            // A non-wrapper argument, null included, is never equal to a wrapper.
            return this.key.equals(((ValueWrapper) obj).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal keys give equal hashes, so hashCode agrees with equals.
        return this.key.hashCode() * 31;
    }
}
