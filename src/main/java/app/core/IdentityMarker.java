/*
 * Stateless connect-options marker: any two instances compare equal and share one hash built from
 * the class object.
 */
package app.core;

import java.util.Arrays;

public final class IdentityMarker implements ConnectOptions {
    @Override
    public final boolean equals(Object other) {
        return other instanceof IdentityMarker;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{IdentityMarker.class});
    }
}
