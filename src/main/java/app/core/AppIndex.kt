package app.core

/** The index of the installed apps: the app of an id (hidden ones too when includeHidden), null when none. */
interface AppIndex {
    fun findApp(id: Int, includeHidden: Boolean): SuggestedApp?
}
