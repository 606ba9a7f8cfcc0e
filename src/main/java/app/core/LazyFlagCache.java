/*
 * Resolves a flag value through a chain of fallbacks. A non-null argument wins. Without an app
 * context the default is used. On a worker thread every flag in ThresholdKey.registeredFlags is
 * refreshed from its supplier, and then this flag's supplier is asked again, falling back to the
 * default if that fails.
 */
package app.core;

import java.util.Iterator;

/**
 * A flag value with a lazily filled cache. On the main thread the cached value (or the default) is
 * returned; otherwise all registered flags are refreshed before the value is read.
 */
public final class LazyFlagCache {
    public static final Object staticLock;
    public final Object lock;
    public volatile Object cachedValue;
    public final String name;
    public final Object defaultValue;
    public final ValueSupplier supplier;

    static {
        staticLock = new Object();
    }

    public LazyFlagCache(
            String name,
            Object defaultValue,
            ValueSupplier supplier) {
        this.lock = new Object();
        this.cachedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }


    public final Object getValue(Object p) {
        // The empty block only waits until any current holder of this.lock releases it; nothing
        // after it runs under that lock.
        synchronized (this.lock) {}
        if (p != null) return p;
        if (DbUtil.appContext == null) return this.defaultValue;
        synchronized (staticLock) {
            if (ThreadUtils.isMainThread()) {
                Object p_ = this.cachedValue;
                if (p_ == null) p_ = this.defaultValue;
                return p_;
            }
        }
        try {
            Iterator<LazyFlagCache> it = ThresholdKey.registeredFlags.iterator();
            while (it.hasNext()) {
                LazyFlagCache flag = it.next();
                if (ThreadUtils.isMainThread())
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                Object new_value = null;
                try {
                    if (flag.supplier != null) new_value = flag.supplier.get();
                } catch (IllegalStateException e) {
                }
                synchronized (staticLock) {
                    flag.cachedValue = new_value;
                }
            }
        } catch (SecurityException e) {
        }
        // The value returned comes from a fresh supplier call, not from the cache written during
        // the loop.
        if (this.supplier != null) try {
            return this.supplier.get();
        } catch (SecurityException | IllegalStateException e) {
        }
        return this.defaultValue;
    }
}
