package app.core;

public final class ValueHolder {
    /**
     * Null until assigned.
     */
    public Payload wrappedValue;
}
