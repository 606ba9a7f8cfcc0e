package app.core;

/**
 * Continues a successful task with its result: returns the task that follows. Its one method goes
 * under two names (combineTasks, onConsentChanged); each default hands on to the other, so an
 * implementer writes one of them.
 */
public interface ProgressCallback {
    default LoadListener combineTasks(Object input) {
        return onConsentChanged(input);
    }

    default LoadListener onConsentChanged(Object input) {
        return combineTasks(input);
    }
}
