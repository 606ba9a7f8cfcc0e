package app.core;

/**
 * The qualifier of a DI scope; the mapping keys of the container's instance table end with it
 * ("type:qualifier:scope").
 */
public final class ExecutorTag extends TagHolder {
    public ExecutorTag(String name) {
        super(name);
    }
}
