/*
 * Shows a debug overlay window that displays the name of incoming events, and switches it on and
 * off. The on or off state lives in a boolean preference. Turning it on gets overlay permission
 * first, requesting it on the main thread only when it is missing, then stores the flag, shows the
 * window and emits an enabled event. Turning it off cancels the collecting scope and removes the
 * window. windowManager, overlayLayout and job are set together in showOverlay and cleared
 * together when toggled off, so they are non-null only while the window is shown.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

class DebugEventOverlay(preferences: SharedPreferences, private val scope: DebugEventOverlayPermissionRequester, private val eventBus: DebugEventOverlayEventBus, themeTarget: DebugEventOverlayThemeTarget) {
    private val store: DebugEventOverlayThemeStore = themeTarget.resolveTheme()
    /**
     * Stored in preferences, so the flag outlives this object, and with the false default the
     * first toggle turns the overlay on.
     */
    private var isEnabledPreference: Boolean by preferences.booleanPref(
        key = "dralalio.launcher.key.DEBUG_EVENT_OVERLAY_ENABLED",
        default = false,
    )
    private var windowManager: WindowManager? = null
    private var overlayLayout: LinearLayout? = null
    private var job: CoroutineScope? = null

    companion object {
        private val POLL_INTERVAL = 5.seconds
        /**
         * Minimum gap between two displayed events.
         */
        private val DEBOUNCE_DELAY = 250.milliseconds
    }

    suspend fun toggleOverlay(context: Context) {
        if (isEnabledPreference) {
            isEnabledPreference = false
            // The scope is cancelled first so the collector stops writing into a view that is
            // about to be removed.
            job?.cancel()
            job = null
            overlayLayout?.let { layout ->
                runCatching { windowManager?.removeView(layout) }
            }
            overlayLayout = null
            windowManager = null
            Toast.makeText(context, "❌ Event overlay off", Toast.LENGTH_SHORT).show()
        } else {
            val permissionRequester = scope as DebugEventOverlayPermissionRequesterImpl
            // Ask for the overlay permission on the main thread only when it is not granted yet
            val granted = if (Settings.canDrawOverlays(permissionRequester.context)) {
                true
            } else {
                withContext(Dispatchers.Main) { permissionRequester.requestOverlayPermission() }
            }
            // On denial the preference stays false and no window is added.
            if (!granted) return

            isEnabledPreference = true
            showOverlay(context)

            eventBus.emitDebugEvent { DebugEvent.DebugEventOverlayEnabled }
        }
    }

    fun showOverlay(context: Context) {
        // Guards against adding a second window when one is already shown.
        if (overlayLayout != null) return
        val appContext = context.applicationContext
        val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val layout = LinearLayout(appContext).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.BOTTOM
            // 16 dp in pixels; for example, a density of 2.75 gives 44 px.
            val padding = (16 * appContext.resources.displayMetrics.density).toInt()
            val paddingBottom = (16 * appContext.resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, paddingBottom)
            // Bottom padding becomes the base padding plus the bottom inset of the cutout and
            // navigation bars, for example 44 + 63 = 107 px. The insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val basePadding = (16 * appContext.resources.displayMetrics.density).toInt()
                view.setPadding(
                    basePadding,
                    0,
                    basePadding,
                    basePadding + insets.getInsets(
                        WindowInsetsCompat.Type.displayCutout() or
                                WindowInsetsCompat.Type.navigationBars(),
                    ).bottom,
                )
                insets
            }
        }

        // Full-screen overlay that neither takes focus nor intercepts touches
        val windowLayoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        wm.addView(layout, windowLayoutParams)

        windowManager = wm
        overlayLayout = layout
        // The scope is on Main.immediate with a SupervisorJob, and cancelling it in toggleOverlay
        // ends the collection.
        val overlayScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        job = overlayScope

        overlayScope.launch {
            val infoPanel = TextView(layout.context)
            layout.addView(infoPanel)
            // The mark starts at launch, so events in the first 250 ms after launch are dropped as
            // well.
            var lastRefresh = TimeSource.Monotonic.markNow()

            eventBus.eventFlow.collect { event ->
                if (lastRefresh.elapsedNow() < DEBOUNCE_DELAY) return@collect
                lastRefresh = TimeSource.Monotonic.markNow()
                infoPanel.text = event.humanName
            }
        }
    }

}
