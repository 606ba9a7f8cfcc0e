/*
 * Keys a service by its component name and a numeric uid, with equality and hashing over both
 * fields.
 */
package app.core;

import android.content.ComponentName;

public final class ServiceKey {
    public final ComponentName component;
    public final long uid;

    public ServiceKey(ComponentName component, long uid) {
        this.component = component;
        this.uid = uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceKey)) {
            return false;
        }
        ServiceKey other = (ServiceKey) obj;
        return this.component.equals(other.component) && this.uid == other.uid;
    }

    public final int hashCode() {
        int result = this.component.hashCode();
        // For a component hash h and uid 7 the result is 31h + 7, consistent with equals.
        return Long.hashCode(this.uid) + result * 31;
    }

    public final String toString() {
        this.component.toString();
        // Only the uid is printed; the component appears as a masked placeholder, as in
        // Cks(c={***}, u=7).
        return "Cks(c={***}, u=" + this.uid + ")";
    }
}
