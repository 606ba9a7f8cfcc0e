package app.core;

/**
 * Run once a piece of work is done. The one method goes under several names (callers use run,
 * notifyComplete or onComplete; an implementer writes addToRegistry); each default hands on to the
 * next name in a ring, so a caller may use any of them and reaches the one that the implementer
 * writes.
 */
public interface CompletionCallback {

    default void run() {
        notifyComplete();
    }

    default void notifyComplete() {
        onComplete();
    }

    default void onComplete() {
        addToRegistry();
    }

    default void addToRegistry() {
        run();
    }
}
