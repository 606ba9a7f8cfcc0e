package app.core;

/**
 * The continuation type that the Java coroutine code is written against: Kotlin's own
 * {@link kotlin.coroutines.Continuation}, so that resumeWith and getContext reach the Kotlin and
 * kotlinx.coroutines machinery unchanged.
 */
public interface Continuation2 extends kotlin.coroutines.Continuation<Object> {
}
