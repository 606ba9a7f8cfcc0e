/*
 * Immutable value holding one session's identifiers, index, event time in microseconds, collection
 * status and installation credentials. Its equality, hashing and text form are all built from
 * every field.
 */
package app.core;

public final class FirebaseSessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public FirebaseSessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs,
            DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity gives true at once, and a non-instance or any differing field gives false.
        // sessionId, firstSessionId and the token are compared through EqualityUtils.
        // dataCollectionStatus and firebaseInstallationId are compared by calling equals on this
        // object's own field, so those two must be non-null here.
        if (this != o) {
            if (o instanceof FirebaseSessionInfo) {
                FirebaseSessionInfo other = (FirebaseSessionInfo) o;
                if (EqualityUtils.areEqual(sessionId, other.sessionId)
                        && EqualityUtils.areEqual(firstSessionId, other.firstSessionId)
                        && sessionIndex == other.sessionIndex
                        && eventTimestampUs == other.eventTimestampUs
                        && dataCollectionStatus.equals(other.dataCollectionStatus)
                        && firebaseInstallationId.equals(other.firebaseInstallationId)
                        && EqualityUtils.areEqual(firebaseAuthenticationToken, other.firebaseAuthenticationToken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals checks them, with 31 passed to each helper,
        // so equal objects hash equally. sessionId and firebaseAuthenticationToken are
        // dereferenced directly, so hashing needs both non-null.
        int hash = HashCodes.combine(sessionId.hashCode() * 31, firstSessionId, 31);
        int i = MathUtils.hashCombine(HashCodes.addInt(sessionIndex, hash, 31), eventTimestampUs, 31);
        int hash2 = HashCodes.combine((dataCollectionStatus.hashCode() + i) * 31, firebaseInstallationId, 31);
        return firebaseAuthenticationToken.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // The text is labelled SessionInfo and lists the fields in declaration order. The token
        // and the closing ')' are handed to appendClosing to finish the string.
        return AliasMessages.appendClosing(new StringBuilder("SessionInfo(sessionId=")
                .append(sessionId).append(", firstSessionId=").append(firstSessionId)
                .append(", sessionIndex=").append(sessionIndex).append(", eventTimestampUs=")
                .append(eventTimestampUs).append(", dataCollectionStatus=")
                .append(dataCollectionStatus).append(", firebaseInstallationId=").append(firebaseInstallationId)
                .append(", firebaseAuthenticationToken="), firebaseAuthenticationToken, ')');
    }
}
