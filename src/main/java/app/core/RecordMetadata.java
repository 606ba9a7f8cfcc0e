package app.core;

/** Where a stored notification came from: its row id, the user's serial, the app, and its category and channel. */
public final class RecordMetadata {

    public final long id;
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
