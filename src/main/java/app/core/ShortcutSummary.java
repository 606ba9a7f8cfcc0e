package app.core;

/** The part of a Shortcut row that ActionDispatcher5 reads for every app shortcut: flags, time stamp, user serial, shortcut id and package. */
public final class ShortcutSummary {
    public final int flags;
    public final long timeStamp;
    public final long userSerialNumber;
    public final String shortcutId;
    public final String packageName;

    public ShortcutSummary(int flags, long timeStamp, long userSerialNumber, String shortcutId, String packageName) {
        this.flags = flags;
        this.timeStamp = timeStamp;
        this.userSerialNumber = userSerialNumber;
        this.shortcutId = shortcutId;
        this.packageName = packageName;
    }
}
