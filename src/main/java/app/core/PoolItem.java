package app.core;

/**
 * Something handed out by a pool and given back when it is no longer used: how many users hold it,
 * when it was last used, and whether it is out of the pool.
 */
public abstract class PoolItem {
    public final int kind;
    public int refCount;
    public long lastUsed;
    public boolean inUse;

    public PoolItem(int kind) {
        this.kind = kind;
    }

    /** Hands this item back to its pool. */
    public abstract void returnToPool();

    /** Clears what the last use left in the item. */
    public abstract void clearForReuse();
}
