package app.core;

/** A group of fields, known by the descriptor of the field that holds it. */
public abstract class GroupBase {

    public final FieldDescriptor descriptor;

    /** What the group's values are read from (TokenField's token); null until whoever fills the group sets it. */
    public ApiProviderBundler provider;

    public GroupBase(FieldDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
