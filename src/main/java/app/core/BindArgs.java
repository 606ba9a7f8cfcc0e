package app.core;

/** The values that a BinderHolder's binder binds to its statement, in the statement's order. */
public final class BindArgs {
    public final Object[] values;

    public BindArgs(Object... values) {
        this.values = values;
    }
}
