package app.core;

/**
 * A mutable reference to one value: {@link #element} where Kotlin code shares a local with a lambda, {@link #value}
 * (read through {@link #getValue}) where Java code keeps the last value it saw.
 */
public final class ValueRef {
    public Object element;
    public Object value;

    public Object getValue() {
        return value;
    }
}
