package app.core;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The one window extension made for the process, with the device's extension checker, or none when
 * the device offers no usable extension. AppHost makes it once, under lock.
 */
public final class SingletonHolder implements CachedConfig {
    public static volatile SingletonHolder instance;
    public static final ReentrantLock lock = new ReentrantLock();

    public final ServiceChecker checker;

    public SingletonHolder(ServiceChecker checker) {
        this.checker = checker;
    }
}
