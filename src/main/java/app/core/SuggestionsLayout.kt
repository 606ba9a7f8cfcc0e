package app.core

/** The suggestions view's layout: its message bar. */
interface SuggestionsLayout {
    val messageBar: MessageBar
}
