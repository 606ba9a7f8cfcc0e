package app.core

/** The apps in the order they were last launched, the latest first. */
class RecentAppsImpl {
    private val recent = ArrayList<AppEntry>()

    @Synchronized
    fun onLaunched(entry: AppEntry) {
        recent.remove(entry)
        recent.add(0, entry)
    }

    /** The last launched app, or null when none was launched yet. */
    @Synchronized
    fun lastUsed(): AppEntry? = recent.firstOrNull()
}
