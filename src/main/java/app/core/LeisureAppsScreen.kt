package app.core

import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The usage breaker's leisure apps (its page's "Select leisure apps" tile, LeisureAppsAction): the launcher's apps on the
 * search screen, each checked while the breaker watches it (the controller's app list). A tap puts the app into the list
 * or takes it out, and the breaker follows the list (UsageBreakerController.updateUsageBreaker).
 */
class LeisureAppsScreen(host: ScreenHost, private val controller: UsageBreakerController) :
    BaseDestination(host, ScreenType.SETTINGS, IntArray(0), false, null as ColorListener?), AppRowToggles {
    private val selection = SelectionGroup(isFavorites = false)
    private val header = AppDrawerItem(R.drawable.ic_ip_act_timer, context.getString(R.string.select_leisure_apps))

    override suspend fun loadItems(): ScreenContent {
        val apps = withContext(Dispatchers.IO) { dataSource.primaryEntries.items }
        val builder = ScreenContentBuilder()
        for (app in apps) {
            builder.add(ItemRow(context, app, null, selection, IdGenerator.buildHsiId(0, app), header, this,
                app in controller.appUsageList, false, rankingProvider))
        }
        return ScreenContent(builder.items, builder.headers)
    }

    override fun onItemToggled(entry: AppEntry, checked: Boolean, state: SelectionGroup): Boolean {
        if (checked) controller.appUsageList.add(entry) else controller.appUsageList.remove(entry)
        controller.updateUsageBreaker()
        return false
    }
}
