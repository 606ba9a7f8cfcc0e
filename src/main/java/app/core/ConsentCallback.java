package app.core;

/**
 * Told when a task (a LoadListener) has completed, whatever its outcome. The one method goes under
 * several names (LoadListener calls onComplete; implementers write cancelLoad or showRatePrompt);
 * each default hands on to the next name in a ring, so a caller may use any of them and reaches
 * the one name that the implementer writes.
 */
public interface ConsentCallback {

    default void onComplete(LoadListener task) {
        cancelLoad(task);
    }

    default void cancelLoad(LoadListener task) {
        showRatePrompt(task);
    }

    default void showRatePrompt(LoadListener task) {
        onComplete(task);
    }
}
