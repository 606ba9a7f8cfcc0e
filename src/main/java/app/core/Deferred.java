package app.core;

import com.google.firebase.inject.Provider;

/** A value handed out on demand (Firebase's component Provider under the name its callers use). */
public interface Deferred extends Provider<Object> {
}
