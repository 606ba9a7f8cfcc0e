package app.core;

import androidx.room.IMultiInstanceInvalidationCallback;

/** Room's multi-instance invalidation callback, under the name the invalidation service takes. */
public interface InvalidationCallback extends IMultiInstanceInvalidationCallback {
}
