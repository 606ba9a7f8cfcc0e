package app.core

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home widget sheet's "Move home widget" tile (WidgetActionHandler 7, once the sheet is closed and the navigator
 * reloaded): kind 0 starts the move on the home screen (HomeWidgetMover), as the features screen's row does.
 */
class ProfileRefresh(
    @Suppress("UNUSED_PARAMETER") screen: SettingsScreen2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HomeWidgetMover.startOnHome()
    }
}
