/*
 * Adds nothing to GroupBase; it just passes the descriptor to GroupBase's constructor.
 */
package app.core;

public final class GenericWrapper extends GroupBase {
    public GenericWrapper(FieldDescriptor fieldDescriptor) {
        super(fieldDescriptor);
    }
}
