package app.core

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the system's profile broadcasts (profile added or removed, managed profile added or
 * removed) on to every registered launcher, which then reloads its profiles.
 */
interface ProfileChangeSource {
    val listener: Listeners

    /** The launchers that a profile broadcast goes to, in registration order. */
    class Listeners {
        private val launchers = CopyOnWriteArrayList<IntentLauncher>()

        fun register(launcher: IntentLauncher) {
            launchers.add(launcher)
        }

        /** Passes the broadcast and its action to each registered launcher. */
        fun dispatch(intent: Intent) {
            val action = intent.action ?: return
            for (launcher in launchers) launcher.launchIntent(intent, action)
        }
    }
}
