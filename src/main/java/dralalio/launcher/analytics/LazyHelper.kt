package dralalio.launcher.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Analytics helper of the workers: knows when the app was installed and hands events to Firebase Analytics. */
class LazyHelper(private val context: Context) {
    private val analytics by lazy { FirebaseAnalytics.getInstance(context) }

    /** The app's first install time, in UTC. */
    fun getInstallDate(): LocalDateTime {
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        return Instant.fromEpochMilliseconds(installed).toLocalDateTime(TimeZone.UTC)
    }

    /** Logs [event]; [immediately] is true when the caller needs it sent now rather than batched. */
    fun flushEvent(event: AnalyticsEventsV1.Event, immediately: Boolean) {
        analytics.logEvent(event.name, event.params)
    }
}
