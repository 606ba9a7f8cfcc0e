package app.core

import kotlin.coroutines.Continuation

/** Shows an app's custom icon suggestions, and a message bar for what went wrong. */
interface SuggestionsView {
    val layout: SuggestionsLayout

    fun showSuggestions(
        appEntry: Any?,
        iconPack: Any?,
        currentIcon: Any?,
        suggestions: Collection<*>,
        onClick: Function1<*, *>,
        continuation: Continuation<*>,
    ): Any?

    /** The drawable of a resource in the view's theme. */
    fun iconFor(resId: Int): Any?
}
