package app.core;

/** A state that collectors watch: its value, and a compare-and-set of it. */
public interface StateValue {
    Object getValue();

    /** Sets value when the state still holds expect; false when it holds something else. */
    boolean update(Object expect, Object value);
}
