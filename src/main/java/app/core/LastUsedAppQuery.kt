package app.core

/** The block that looks up the last used app on a background dispatcher; index is the lambda's slot. */
class LastUsedAppQuery(private val recentApps: RecentAppsImpl, completion: Any?, private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = recentApps.lastUsed()
}
