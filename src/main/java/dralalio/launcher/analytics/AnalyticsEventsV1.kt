package dralalio.launcher.analytics

import android.os.Bundle

/** The app's analytics events: each factory names its event and lets the caller fill its parameters. */
object AnalyticsEventsV1 {
    /** One analytics event: its name and parameters. */
    class Event(val name: String, val params: Bundle)

    /** Sent when the user reaches a retention milestone (days since install). */
    fun retentionDays(params: Bundle.(AnalyticsEventsV1) -> Unit): Event =
        Event("retention_days", Bundle().apply { params(this@AnalyticsEventsV1) })

    fun put(bundle: Bundle, key: String, value: Int) {
        bundle.putInt(key, value)
    }
}
