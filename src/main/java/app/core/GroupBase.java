package app.core;

/** A group of fields, known by the descriptor of the field that holds it. */
public abstract class GroupBase {

    public final FieldDescriptor descriptor;

    public GroupBase(FieldDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
