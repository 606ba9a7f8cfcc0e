package app.core;

/** A continuation that waits for work and is resumed once it is there (LambdaDispatcher 7): Kotlin's Continuation. */
public interface PendingContinuation extends kotlin.coroutines.Continuation<Object> {
    default void resume(Object value) {
        resumeWith(value);
    }
}
