package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value built on first use from its initializer and kept: Kotlin's lazy (synchronized), so that
 * Java and Kotlin callers share one Lazy.
 */
public final class AlarmStateFlow implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public AlarmStateFlow(Function0<?> initializer) {
        this.lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
