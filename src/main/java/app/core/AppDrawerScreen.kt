/*
 * Builds the all-apps list screen. loadItems reads the app entries off the main thread and splits
 * out private-space apps. It then assembles rows in this order: favourites under a star header, a
 * spacer, the other apps, an optional private-space block and the settings rows, along with the
 * sections for the alphabet bar. setupItems is the one reload path: it runs loadItems in the
 * host's scope and publishes the rows and sections. It is triggered by init, profile broadcasts,
 * preference changes, model and licence events and re-attach. Initialisers run in declaration
 * order, so the receiver and the delegated preference exist before the second init block uses
 * them.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.view.View
import dralalio.launcher.R
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AppDrawerScreen(
    listener: ColorListener,
    host: ScreenHost,
    private val userProfileManager: FontQuery,
    private val launcherState: OnboardingRepository,
    private val itemFactory: ItemFactory,
    private val settingsProvider: Constants2,
) : BaseDestination(
    host,
    ScreenType2.ALL,
    intArrayOf(9, 3),
    false,
    listener,
), OnboardingEventListener, OnSharedPreferenceChangeListener {
    private val starItem: AppDrawerItem
    private val settingsItem: AppDrawerItem
    private val privateSpaceId: Long
    override val searchItem: SearchItem?
    override var tintMode: Emphasis
    override val tabType: Screen = Screen.ALL_APPS

    init {
        // The search item is fixed at construction because it is a val; a later KEY_TOOLBAR change
        // only calls ToolbarHelper.refresh.
        val isToolbarEnabled = preferences.getBoolean("KEY_TOOLBAR", false)
        val searchItem = when {
            isToolbarEnabled -> null
            else -> SearchItem(R.drawable.ic_ip_act_search, 1, context.getString(R.string.search_apps_hint), true)
        }
        // If the tint key is unset, tintAllApps supplies the default; true gives NORMAL, anything
        // else NONE.
        tintMode = when (preferences.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", tintAllApps)) {
            true -> Emphasis.NORMAL
            else -> Emphasis.NONE
        }
        starItem = AppDrawerItem(R.drawable.ic_ip_act_star_small, drawable = R.drawable.ic_ip_act_star)
        settingsItem = AppDrawerItem(R.drawable.ic_ip_act_circle_small, context.getString(R.string.niagara_launcher), drawable = R.drawable.ic_ip_act_settings)
        // Two ids are drawn from the shared counter and privateSpaceId gets the second; with the
        // counter at 5, it takes 6 and the counter is left at 7.
        val idCounter = IdGenerator.counter
        idCounter.getAndIncrement()
        privateSpaceId = idCounter.getAndIncrement()
        this.searchItem = searchItem
    }

    /**
     * The listener added here reloads all rows whenever the hide-private-space value changes.
     */
    private val shouldHidePrivateSpace: Boolean by preferences.createLegacyPref("dralalio.launcher.key.HIDE_PRIVATE_SPACE", false)
            .apply { addListener(::refreshPrivateSpace) }

    /** The private space's apps follow its profile's availability: listed once it is unlocked, gone once it is locked. */
    private val profileReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = setupItems()
    }

    init {
        setupItems()
        // The receiver is registered on the application context as not exported, so other apps
        // cannot send to it, while these system profile actions still reach it.
        ContextCompat.registerReceiver(context.applicationContext, profileReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_PROFILE_AVAILABLE)
            addAction(Intent.ACTION_PROFILE_UNAVAILABLE)
            addAction(Intent.ACTION_MANAGED_PROFILE_AVAILABLE)
            addAction(Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE)
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Both listeners are registered after the first load has been launched, so an early change
        // still reloads again.
        launcherState.register(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override suspend fun loadItems(): ScreenContent {
        // The entry fetch runs on the IO dispatcher, and its result is cast to a list of AppEntry
        // without a check.
        val apps = withContext(Dispatchers.IO) { NativeHelper.getUnsafeItemData(1, launcherState) } as List<AppEntry>
        val normalApps = apps.toMutableList()
        (userProfileManager as UserCache).hasMultipleProfiles()
        val workApps = when {
            // Private-space apps are split off only when the flag is on and more than one profile
            // exists; otherwise every app stays in normalApps.
            FeatureFlags.privateSpaceEnabled && (userProfileManager as UserCache).hasMultipleProfiles() -> apps.filter { it.isPrivateSpace }
            else -> emptyList()
        }
        if (workApps.isNotEmpty()) {
            // Removal is by equality, so normalApps keeps every app that is not a private-space
            // entry.
            normalApps.removeAll((workApps.toSet() + emptyList()).toSet())
        }
        // The favourites head the list under the star, labelled unless their labels are hidden (HIDE_DESKTOP_LABELS).
        val favorites = withContext(Dispatchers.IO) { (registry as LauncherModel).loadFavorites(apps) }
        val hideLabels = preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
        val builder = RowListBuilder(apps.size).apply {
            // The star section is added first, so it heads the section list.
            sections.add(SectionRow(starItem, -1))
            favorites.forEach { add(itemMapper.map(ListRow(item = it, header = starItem).apply { hideLabel = hideLabels })) }
            add(SpacerRow(host.margin))
            normalApps.forEach { add(itemMapper.map(ListRow(item = it))) }
            when {
                // With no private-space apps, no header is made and no rows are added. With the
                // space visible, it gives one row (item 30), or none if hidden. Otherwise it gives
                // item 31, then each app, then item 32; for three apps that is five rows.
                workApps.isEmpty() -> null
                else -> AppDrawerItem(R.drawable.ic_ip_act_shield, context.getString(R.string.private_space), privateSpaceId)
                        .also { header ->
                            when ((userProfileManager as UserCache).isPrivateSpaceVisible()) {
                                true -> when (shouldHidePrivateSpace) {
                                    true -> null
                                    else -> add(ListRow(item = itemFactory.createItem(30), header = header))
                                }
                                else -> {
                                    add(ListRow(item = itemFactory.createItem(31), header = header))
                                    workApps.forEach { add(itemMapper.map(ListRow(item = it, header = header))) }
                                    add(ListRow(item = itemFactory.createItem(32), header = header))
                                }
                            }
                        }
            }
            // The settings tail always ends with items 24 and 21, and items 25 and 20 are added
            // only when their checks pass, so it has two to four rows.
            when (settingsProvider.isEnabled()) {
                true -> add(ListRow(type = 0, item = itemFactory.createItem(25), header = settingsItem))
                else -> null
            }
            when (launcherState.isPrivateSpaceEnabled()) {
                true -> add(ListRow(type = 0, item = itemFactory.createItem(20), header = settingsItem))
                else -> null
            }
            add(ListRow(type = 0, item = itemFactory.createItem(24), header = settingsItem))
            add(ListRow(type = 0, item = itemFactory.createItem(21), header = settingsItem))
        }
        // The indicator always receives the new sections, but its adapter is only resubmitted
        // while it is attached.
        val sections = builder.sections
        val indicator = sectionIndicator()
        indicator.sections = sections
        if (indicator.isAttached) {
            indicator.adapter.submit(null, sections)
        }
        return ScreenContent(builder.rows, sections)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Each bind of the view calls navigateTo(3) on the navigator.
        navigator().navigateTo(3)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key, which is passed when preferences are cleared, matches no branch and reloads
        // nothing.
        when (key) {
            "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP",
            "dralalio.launcher.key.SHOW_WORK_SECTION" -> refreshPrivateSpace()
            "dralalio.launcher.key.HIDE_DESKTOP_LABELS" -> setupItems()
            "KEY_TOOLBAR" -> {
                preferences.getBoolean("KEY_TOOLBAR", false)
                ToolbarHelper.refresh(this)
            }
        }
    }

    /**
     * Loads the rows in the host's scope; they become the screen's items, which the list shows while this screen or the
     * home (SearchHomeDestination, which shows them under its widgets) is current, and their sections the list's (the
     * alphabet bar's, ItemAdapter.sections).
     */
    private fun setupItems() {
        // The load runs in the parent's scope, and rows and sections are assigned only after
        // loadItems returns.
        parentRef.launch {
            val content = loadItems()
            items = content.hsiList
            hostState.sections.value = content.scrollbarSections
            // The config is reloaded only when this screen is owned by its parent or the home
            // destination is current, since those are the cases that show these rows.
            if (isOwnedByParent || config.currentScreen is SearchHomeDestination) config.reload()
        }
    }

    /**
     * Shown again (SearchScreen.switchScreen attaches each screen that it makes current), the rows are loaded again: the
     * model tells only the screen shown of its changes (a favourite added in the search). The first attach (at start-up,
     * after init loaded them) loads nothing more.
     */
    override fun attach() {
        // currentJob is checked before super.attach, because attach sets it.
        val shownBefore = currentJob != null
        super.attach()
        if (shownBefore) setupItems()
    }

    /** The app model's lists changed (an app was hidden): the rows are loaded again. */
    override fun onDataChanged(item: LoadedItem?, list: List<*>?, list2: List<*>?, list3: List<*>?, list4: List<*>?, z: Boolean) = setupItems()

    /** The licence state changed (a purchase): the rows, whose hidden apps follow it, are loaded again. */
    override fun onKeyChanged(event: SettingsChangeEvent) = setupItems()

    /** Loads the rows again: the private-space rows follow their settings. */
    private fun refreshPrivateSpace(value: Any? = null) = setupItems()

    /**
     * The work tab is always reported as hidden here.
     */
    override val isWorkTabVisible: Boolean get() = false
    /**
     * A FAB scroll always calls navigateTo(3) and returns true, whatever the value of dy.
     */
    override fun onFabScroll(button: FloatingActionButton, dy: Float): Boolean {
        navigator().navigateTo(3)
        return true
    }
}
