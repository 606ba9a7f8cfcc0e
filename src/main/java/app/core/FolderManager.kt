package app.core

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import dralalio.launcher.savesystem.Database

/**
 * Tracks the phone's screen sessions: a session starts when the user is present (unlocked, or the screen
 * turns on while no keyguard is up) and ends when the screen turns off, when it is recorded with the
 * time-zone offset of [timeZoneMonitor]. Its receiver (DispatchingReceiver kind 5) is registered when it is made.
 */
class FolderManager(
    context: Context,
    @JvmField val timeZoneMonitor: FolderController,
    @JvmField val scope: AppScope,
    @JvmField val clock: Clock2,
    @JvmField val database: Database,
) {
    @JvmField
    val keyguardManager: KeyguardManager = context.getSystemService(KeyguardManager::class.java)

    /** 0 before any screen event, 1 while a session runs, 2 once the screen is off. */
    @JvmField
    var screenState = 0

    /** Wall-clock and elapsed-realtime start of the running session (0 when none runs). */
    @JvmField
    var sessionStartTime = 0L

    @JvmField
    var sessionStartElapsed = 0L

    private val receiver = DispatchingReceiver(5, this)

    init {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        DescriptorStringBuilder.registerReceiver(context, receiver, filter, Handler(Looper.getMainLooper()))
    }

    companion object {
        /** Starts a session unless one runs already. */
        @JvmStatic
        fun onUserPresent(manager: FolderManager) {
            if (manager.screenState == 1) return
            manager.screenState = 1
            manager.sessionStartTime = System.currentTimeMillis()
            manager.sessionStartElapsed = SystemClock.elapsedRealtime()
        }
    }
}
