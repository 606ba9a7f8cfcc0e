package app.core;

import com.google.firebase.inject.Provider;

/** A value that is made on first get: a Firebase components provider. */
public interface Deferred extends Provider<Object> {
}
