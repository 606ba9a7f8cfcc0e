/*
 * Declares a Value property that can be both set and read.
 */
package app.core;

public interface ValueHolder5 {
    void setValue(Value value);

    Value getValue();
}
