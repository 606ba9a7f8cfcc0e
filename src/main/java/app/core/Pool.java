package app.core;

/**
 * A pool of reusable objects (QueuedMessage.DEFAULT_POOL): it keeps at most maxSize of them, and its supplier makes a
 * new one when none is kept. Nothing takes from the pool yet, so it holds only its size and supplier.
 */
public final class Pool {
    public final int maxSize;
    public final KindSupplier supplier;

    public Pool(int maxSize, KindSupplier supplier) {
        this.maxSize = maxSize;
        this.supplier = supplier;
    }
}
