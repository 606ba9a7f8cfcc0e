package app.core

/** The shortcuts of an app, as a section lists them before the app (AppShortcutsItem). */
object ShortcutExpander {
    /** The app's shortcuts that source (a section's lookup from an app to its shortcut entries) gives; none without one. */
    @Suppress("UNCHECKED_CAST")
    fun expand(source: Any?, app: FilterItem): List<AppEntry> =
        (source as? (FilterItem) -> List<AppEntry>)?.invoke(app) ?: emptyList()
}

/** The found items that are entries of the launcher's lists (AppShortcutsItem puts them before its recent ones). */
val UsageResult.range: List<AppEntry> get() = items().filterIsInstance<AppEntry>()
