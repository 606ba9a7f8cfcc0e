package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The stored notification channel's id (DialogAction 22): the internal_id of the NotificationChannel row of this user
 * serial, package and channel id, or null when there is none. A database block, run with the connection.
 */
public final class FindKeyQuery implements Function1<Object, Object> {
    public final long user;
    public final String packageName;
    public final String channelId;

    public FindKeyQuery(long user, String packageName, String channelId) {
        this.user = user;
        this.packageName = packageName;
        this.channelId = channelId;
    }

    @Override
    public Object invoke(Object connection) {
        BoundStatement query = ((DatabaseAccess) connection).prepare(
                "SELECT internal_id FROM NotificationChannel WHERE user = ? AND package_name = ? AND channel_id = ?");
        try {
            query.bindLong(1, user);
            query.bindText(2, packageName);
            query.bindText(3, channelId);
            return query.step() ? Long.valueOf(query.getLong(0)) : null;
        } finally {
            query.close();
        }
    }
}
