package app.core;

/** The arguments of a call that can't be made (ActionDispatcher9 built from them always fails). */
public final class ArgsHolder {
    public final Object[] args;

    public ArgsHolder(Object... args) {
        this.args = args;
    }
}
