package app.core;

import androidx.room.IMultiInstanceInvalidationCallback;

/** The callback that a database registers with the multi-instance invalidation service: Room's. */
public interface InvalidationCallback extends IMultiInstanceInvalidationCallback {
}
