package dralalio.launcher.notification

import android.app.Notification

/**
 * The categories a notification can carry: asString is the platform's Notification.category
 * string, asInt the code stored in the database.
 */
enum class NotificationCategory(val asString: String, val asInt: Int) {
    NONE("none", 0),
    ALARM(Notification.CATEGORY_ALARM, 1),
    CALL(Notification.CATEGORY_CALL, 2),
    EMAIL(Notification.CATEGORY_EMAIL, 3),
    ERROR(Notification.CATEGORY_ERROR, 4),
    MESSAGE(Notification.CATEGORY_MESSAGE, 5),
    PROGRESS(Notification.CATEGORY_PROGRESS, 6),
    PROMO(Notification.CATEGORY_PROMO, 7),
    SERVICE(Notification.CATEGORY_SERVICE, 8),
    STOPWATCH(Notification.CATEGORY_STOPWATCH, 9),
    SYSTEM(Notification.CATEGORY_SYSTEM, 10),
    TRANSPORT(Notification.CATEGORY_TRANSPORT, 11);

    companion object
}
