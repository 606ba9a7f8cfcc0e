package app.core;

/**
 * The NotificationChannel table's access by a channel key (OnboardingBlock's database blocks): read finds the stored
 * row id of the key's user serial, package and channel id (null when there is none); write rewrites the row of the
 * key's id with those values.
 */
public final class ChannelKeyAccess {

    public Object read(DatabaseAccess connection, RecordMetadata key) {
        return new FindKeyQuery(key.userSerial, key.packageName, key.channelId).invoke(connection);
    }

    public void write(DatabaseAccess connection, RecordMetadata key) {
        new KeyWrite(this, key, 1).invoke(connection);
    }
}
