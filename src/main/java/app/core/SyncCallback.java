package app.core;

import android.os.Bundle;

/**
 * Takes a result bundle delivered under a request key. SavedStateObserver calls restore and
 * implementers write finishWithResult; each default hands on to the other, so a caller may use
 * either and reaches the one that the implementer writes.
 */
public interface SyncCallback {

    default void restore(Bundle result, String requestKey) {
        finishWithResult(result, requestKey);
    }

    default void finishWithResult(Bundle result, String requestKey) {
        restore(result, requestKey);
    }
}
