package app.core

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.widget.ImageView
import android.widget.TextView
import java.time.LocalDateTime
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The clock widget's preview in the settings (WidgetActionHandler 3) kept current while its dialog is open: the battery
 * text shows the device's charge (and becomes visible once it is known), the battery icon its level, and each minute the
 * clock shows the time; the date is written again when the day changes.
 */
class BatteryUpdate(
    private val batteryText: TextView,
    private val batteryLevel: IntRef,
    private val charging: kotlin.jvm.internal.Ref.BooleanRef,
    private val target: ToggleTarget,
    private val batteryIcon: ImageView,
    private val time: ValueRef,
    private val clock: TextView,
    private val screen: SettingsScreen2,
    private val dayOfYear: IntRef,
    private val date: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status: Intent? = batteryText.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (status != null) {
            val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            if (level >= 0 && scale > 0) {
                batteryLevel.value = level * 100 / scale
                val plugged = status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                charging.element = plugged != 0
                batteryText.text = "${batteryLevel.value}%"
                batteryText.alpha = 1f
                batteryIcon.setImageLevel(batteryLevel.value)
            }
        }
        val formatter = screen.timeFormatter
        while (scope.isActive) {
            val now = (screen.folders as TimeZoneMonitor).localTime
            time.element = now
            clock.text = (formatter as TimeTextFormatter).format(now)
            if (now.dayOfYear != dayOfYear.value) {
                dayOfYear.value = now.dayOfYear
                date.text = TimeFormatter.format2(formatter, now)
            }
            delay(60_000L - (System.currentTimeMillis() % 60_000L))
        }
    }
}
