package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A value built on first use from its initializer and kept: Kotlin's lazy (synchronized), so that
 * Java and Kotlin callers share one Lazy. The same thing as LazyValue, under the name that its
 * builders use.
 */
public final class AlarmStateFlow extends LazyValue<Object> {
    public AlarmStateFlow(Function0<?> initializer) {
        super(initializer);
    }
}
