package app.core;

/**
 * The outcome of an operation: a value, or an error such as ErrorWrapper.
 */
public interface OperationResult {
}
