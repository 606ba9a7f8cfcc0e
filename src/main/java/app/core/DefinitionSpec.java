package app.core;

/** One definition of a module as a module list builds it: the function that builds it, its qualifier and its kind. */
public final class DefinitionSpec {
    public final Object definition;
    public final Object qualifier;
    public final int kind;

    public DefinitionSpec(Object definition, Object qualifier, int kind) {
        this.definition = definition;
        this.qualifier = qualifier;
        this.kind = kind;
    }
}
