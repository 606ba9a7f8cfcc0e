package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A cold stream of values as the app's Java and Kotlin code write it. Implementers write either
 * {@link #collect} (the Java form, into a {@link FlowCollector}) or {@link #invoke} (the Kotlin
 * form, a suspend function into a {@link ValueMapper}); each default hands on to the other, so
 * either name reaches the one written.
 */
public interface Scope {
    default Object collect(FlowCollector collector, Continuation2 continuation) {
        return invoke((value, next) -> collector.emit(value, next), continuation);
    }

    default Object invoke(ValueMapper mapper, Continuation<? super kotlin.Unit> continuation) {
        return collect((value, next) -> mapper.map(value, asContinuation2(next)), asContinuation2(continuation));
    }

    /** The continuation itself when it already is a Continuation2, else one that hands on to it. */
    @SuppressWarnings("unchecked")
    static Continuation2 asContinuation2(Continuation<?> continuation) {
        if (continuation instanceof Continuation2) {
            return (Continuation2) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new Continuation2() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
