/*
 * Holds a single ValueSource reference that is fixed at construction.
 */
package app.core;

public final class ValueHolder7 {

    public final ValueSource value;

    public ValueHolder7(ValueSource value) {
        this.value = value;
    }

}
