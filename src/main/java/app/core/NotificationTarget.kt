package app.core

import android.content.Intent

/** What a notification opens: the intent that it carried. */
class NotificationTarget(@JvmField val intent: Intent)
