/*
 * Subclass of GroupBase that only forwards its FieldDescriptor to the parent constructor.
 */
package app.core;

public final class ChildGroup extends GroupBase {
    public ChildGroup(FieldDescriptor descriptor) {
        super(descriptor);
    }
}
