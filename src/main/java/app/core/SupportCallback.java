package app.core;

/**
 * A continuation of a finished task: it takes the task (a LoadListener) and returns an untyped
 * result. Its one method goes under several names (handle; implementers write resolve or
 * onTaskComplete); each default hands on to the next name in a ring, so a caller may use any of
 * them and reaches the one name that the implementer writes.
 */
public interface SupportCallback {

    default Object handle(LoadListener listener) {
        return resolve(listener);
    }

    default Object resolve(LoadListener listener) {
        return onTaskComplete(listener);
    }

    default Object onTaskComplete(LoadListener listener) {
        return handle(listener);
    }
}
