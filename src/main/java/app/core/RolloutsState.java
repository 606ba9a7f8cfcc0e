/*
 * Value object around a list of rollout assignments. Equality, hashing and the string form all
 * come from that list alone.
 */
package app.core;

import java.util.List;

public final class RolloutsState extends RolloutsStateBase {
    public final List rolloutAssignments;

    public RolloutsState(final List rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (o instanceof RolloutsStateBase) {
            final List that = ((RolloutsState) (RolloutsStateBase) o)
                .rolloutAssignments;
            return this.rolloutAssignments.equals(that);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The list's hash is XORed with 1000003. For example, an empty list hashes to 1, giving 1
        // ^ 1000003 = 1000002. Equal lists therefore give equal hashes, which matches equals.
        int h = rolloutAssignments.hashCode();
        h ^= 1000003;
        return h;
    }

    @Override
    public final String toString() {
        return "RolloutsState{" + "rolloutAssignments=" + rolloutAssignments + "}";
    }
}
