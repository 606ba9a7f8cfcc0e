package app.core;

/**
 * The continuation of a caller that waits for a sheet to finish leaving the screen.
 */
public interface ExitRequest extends kotlin.coroutines.Continuation<Object> {
}
