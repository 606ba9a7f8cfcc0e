package app.core;

/** Where a stored notification came from: its row id, the user's serial, the app, and its category and channel. */
public final class RecordMetadata {

    /** The row id; DialogAction 22 sets the found channel row's id on it before rewriting that row. */
    public long id;
    public final long userSerial;
    public final String packageName;
    public final String category;
    public final String channelId;
    public final String channelName;

    public RecordMetadata(long id, long userSerial, String packageName, String category, String channelId,
            String channelName) {
        this.id = id;
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.category = category;
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
