package app.core;

/**
 * The key record of a stored session (DialogAction, kind 22): its value, label and detail, which it
 * is looked up by, and its id, set once the record is found or written.
 */
public final class SessionKey {
    public final long value;
    public final String label;
    public final String detail;
    public long id;

    public SessionKey(long value, String label, String detail) {
        this.value = value;
        this.label = label;
        this.detail = detail;
    }
}
