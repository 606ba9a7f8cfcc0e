package app.core

import kotlin.coroutines.Continuation

/**
 * The custom icon suggestions of one app in one icon pack: [loadSuggestions] gives them (a list; it may throw
 * ServerConnectionException), [iconEditor] resets the app's icon (BackgroundTaskLambda 12 and 14).
 */
interface SuggestionRepository {
    val iconEditor: IconEditor
    val appEntry: Any?
    val iconPack: Any?

    fun loadSuggestions(continuation: Continuation<*>): Any?
}
