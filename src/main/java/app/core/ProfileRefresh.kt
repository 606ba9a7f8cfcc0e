package app.core

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The settings' profiles are read again after a profile setting changed (WidgetActionHandler 7, once the screen is
 * closed and the navigator reloaded): kind 0 reloads the user profiles of the screen's profile cache off the main thread.
 */
class ProfileRefresh(
    private val screen: SettingsScreen2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { (screen.fontQuery as UserCache).reloadProfiles() }
    }
}
