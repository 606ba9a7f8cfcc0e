package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value computed by its initializer on first use and kept (Kotlin's lazy): a kotlin.Lazy, so Kotlin
 * files may delegate to it with "by". The first getValue runs the initializer once, under a lock.
 */
public class LazyValue<T> implements Lazy<T>, ActivityProvider {

    private static final Object UNINITIALIZED = new Object();

    private Function0<? extends T> initializer;

    private volatile Object current = UNINITIALIZED;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = current;
        if (value != UNINITIALIZED) {
            return (T) value;
        }
        synchronized (this) {
            if (current == UNINITIALIZED) {
                current = initializer.invoke();
            }
            return (T) current;
        }
    }

    /** Lets go of the value: the next getValue makes it again (the home screen's tracker after a theme change, RatePromptAction). */
    public void release() {
        synchronized (this) {
            current = UNINITIALIZED;
        }
    }

    @Override
    public boolean isInitialized() {
        return current != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
