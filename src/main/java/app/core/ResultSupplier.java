package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A function reference that runs without arguments and returns its result (TaskDispatcher): a Kotlin
 * Function0, whose invoke runs it, so a lazy value can take it as its initializer.
 */
public interface ResultSupplier extends Function0<Object> {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
