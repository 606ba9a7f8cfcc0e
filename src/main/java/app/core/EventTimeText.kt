package app.core

import android.content.Context
import android.text.format.DateUtils

/**
 * The time of an event or a message relative to now ("in 5 min", "2 hr. ago"), as the event tiles
 * and the notification preview show it. Callers pass state 12.
 */
class EventTimeText(
    @JvmField val context: Context,
    @JvmField val timeMillis: Long,
    @JvmField val state: Int,
) {
    fun build(): CharSequence = DateUtils.getRelativeTimeSpanString(
        timeMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE)

    fun format(): CharSequence = build()
}
