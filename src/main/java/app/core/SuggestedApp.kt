package app.core

/** An app or shortcut offered as a suggestion; hidden ones are left out of the suggestions. */
interface SuggestedApp {
    fun isHidden(): Boolean
}
