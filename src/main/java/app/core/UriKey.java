/*
 * Immutable key of a URI and an enabled flag, equal only to another UriKey with an equal URI and
 * the same flag.
 */
package app.core;

import android.net.Uri;

public final class UriKey {
    public final Uri uri;
    public final boolean enabled;

    public UriKey(boolean enabled, Uri uri) {
        this.uri = uri;
        this.enabled = enabled;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        Class otherClass = other != null ? other.getClass() : null;
        if (UriKey.class.equals(otherClass)) {
            UriKey uriKey = (UriKey) other;
            if (uri.equals(uriKey.uri)) {
                return enabled == uriKey.enabled;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Example: a URI hashing to 10 with enabled true gives 10 * 31 + 1231 = 1541.
        return Boolean.hashCode(enabled) + (uri.hashCode() * 31);
    }
}
