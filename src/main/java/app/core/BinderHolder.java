package app.core;

/**
 * A write of one row through a DAO (DialogContinuation 22): its binder binds the given values to a
 * statement on the connection that the database hands the block, and runs it.
 */
public final class BinderHolder {
    /** Binds the values and runs the write on the connection. */
    public interface Binder {
        void bind(DatabaseAccess connection, BindArgs args);
    }

    public final Binder binder;

    public BinderHolder(Binder binder) {
        this.binder = binder;
    }
}
