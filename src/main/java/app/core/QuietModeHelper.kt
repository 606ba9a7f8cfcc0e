package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings' private-space switch (SettingsScreen2.quietModeHelper): [apply] locks the private space (quiet mode
 * on) when it is open and opens it when it is locked, in scope.
 */
class QuietModeHelper(private val profiles: FontQuery, private val scope: CoroutineScope) {
    fun apply() {
        // The profiles are the user cache, as WidgetActionHandler 2 reads them.
        val users = profiles as UserCache
        scope.launch {
            // isPrivateSpaceVisible is true while the private space is in quiet mode (locked).
            users.setQuietMode(!users.isPrivateSpaceVisible(), UserType.PRIVATE_SPACE)
        }
    }
}
