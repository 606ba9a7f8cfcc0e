package app.core;

/**
 * The account state read from a session token: enabled when the token's boolean claim is set,
 * which its account readers read as isVerified (the account is verified), hasIssue (the account is
 * flagged) when the token carries the 0x20000 flag, anonymous for a session without an account.
 */
public final class SettingsChangeEvent {
    public final boolean enabled;
    public final boolean hasIssue;
    public final boolean anonymous;

    public SettingsChangeEvent(boolean enabled, boolean flagged, boolean anonymous) {
        this.enabled = enabled;
        this.hasIssue = flagged;
        this.anonymous = anonymous;
        this.isVerified = enabled;
        this.done = !flagged;
    }

    /** The account is verified (the token's boolean claim, as enabled). */
    public final boolean isVerified;

    /** Nothing denies the account access any more (it is not flagged): the access-denied screen closes. */
    public final boolean done;
}
