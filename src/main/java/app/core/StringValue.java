/*
 * Wraps a string as a value object: equals compares the wrapped strings with
 * AnimatorCache.areEqual, while hashCode and toString use the string directly.
 */
package app.core;

public final class StringValue {

    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof StringValue && AnimatorCache.areEqual(this.value, ((StringValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
