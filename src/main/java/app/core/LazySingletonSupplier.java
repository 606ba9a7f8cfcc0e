/*
 * Supplies one shared ExperimentFlags object: the static instance wraps a new flags object in a
 * LazyHolder, and get returns the holder's value cast to ExperimentFlags.
 */
package app.core;

public final class LazySingletonSupplier implements Supplier2 {
    public static final LazySingletonSupplier instance;

    static {
        instance = new LazySingletonSupplier();
    }

    public final LazyHolder holder;

    public LazySingletonSupplier() {
        ExperimentFlags flags = new ExperimentFlags();
        this.holder = new LazyHolder(flags);
    }

    @Override
    public final Object get() {
        return (ExperimentFlags)this.holder.value;
    }
}
