/*
 * Pairs an android.os.Message with its AppInfo target. The static block creates the companion and
 * a shared default pool from PoolFactory with 3 and a KindSupplier of 10.
 */
package app.core;

import android.os.Message;

public final class QueuedMessage {
    public static final QueuedMessageCompanion Companion;
    public static final Pool DEFAULT_POOL;
    public final AppInfo target;
    public final Message message;
    static {
        QueuedMessageCompanion companion = new QueuedMessageCompanion();
        Companion = companion;
        DEFAULT_POOL = PoolFactory.create(3, new KindSupplier(10));
    }
    public QueuedMessage(AppInfo target, Message message) {
        this.target = target;
        this.message = message;
    }
}
