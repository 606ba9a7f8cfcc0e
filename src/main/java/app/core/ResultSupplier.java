package app.core;

/** A function reference that runs without arguments and returns its result (TaskDispatcher). */
public interface ResultSupplier {
    Object run();
}
