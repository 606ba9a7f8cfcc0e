package app.core;

/**
 * A function reference that runs without arguments and returns its result (TaskDispatcher): a
 * Kotlin Function0, so a lazy value or a callback can take it; invoke runs it.
 */
public interface ResultSupplier extends kotlin.jvm.functions.Function0<Object> {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
