package app.core;

/**
 * A session row with its notification channel key, as ChannelKeyStore stores them (DialogAction 22: the key is found
 * or written first, then the row takes its id). SessionData is a view's translation session, the role with more
 * first-commit callers; this role got its own name (BRIEF decision 2).
 */
public final class ChannelKeyRecord {
    public final SessionRow row;
    public final SessionKey key;

    public ChannelKeyRecord(SessionRow row, SessionKey key) {
        this.row = row;
        this.key = key;
    }
}
