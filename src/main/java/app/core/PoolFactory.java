package app.core;

/** Makes the pools that classes share (QueuedMessage.DEFAULT_POOL). */
public final class PoolFactory {
    public static Pool create(int maxSize, KindSupplier supplier) {
        return new Pool(maxSize, supplier);
    }
}
