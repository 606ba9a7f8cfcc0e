package app.core;

/** A stored session row; keyId is the id of its key record, set once the key is found or written (DialogAction). */
public final class SessionRow {
    public long keyId;

    public SessionRow(long keyId) {
        this.keyId = keyId;
    }
}
