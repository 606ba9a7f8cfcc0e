package dralalio.launcher.backup;

/**
 * A backup could not be written or restored. The reason picks what the user is told: an invalid
 * file, a backup from a newer version, a backup of another user, or an unknown failure that is
 * reported with its cause.
 */
public final class BackupException extends Exception {

    public enum Reason { INVALID_FILE, INVALID_VERSION, INVALID_USER, UNKNOWN }

    public final Reason reason;

    public BackupException(String message, Throwable cause, Reason reason) {
        super(message, cause);
        this.reason = reason;
    }

    /**
     * reason is the ordinal of the Reason; bit 4 of defaults leaves it UNKNOWN (bits 1 and 2 leave
     * message and cause null, which the callers pass anyway).
     */
    public BackupException(String message, Throwable cause, int reason, int defaults) {
        this((defaults & 1) != 0 ? null : message, (defaults & 2) != 0 ? null : cause,
                (defaults & 4) != 0 ? Reason.UNKNOWN : Reason.values()[reason]);
    }

    public final Reason getReason() {
        return reason;
    }
}
