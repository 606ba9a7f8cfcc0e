/*
 * Creates launcher shortcut items and keeps their pinned state in step with what the system
 * launcher reports. Item and app-state callbacks decide which items to pin or unpin and launch
 * that work on the supplied coroutine scope. Pin changes go through the launcher apps helper and
 * are then followed by a shortcut sync of the affected packages. New shortcuts come from Sesame
 * shortcuts, a pin request returned by a config activity, or a legacy create-shortcut intent, and
 * each path ends in a database insert. Every sync runs under one mutex, so only one at a time
 * writes shortcut rows.
 */
package app.core

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.database.SQLException
import android.net.Uri
import android.os.Build
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.util.exception.EntityException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction
import org.koin.core.component.KoinComponent
import kotlin.time.Duration.Companion.seconds

/**
 * Creates launcher shortcut items and keeps their pinned state in sync with the shortcuts
 * pinned through the system launcher APIs.
 */
class NougatShortcutManager(
    val context: CoroutineScope,
    preferences: SharedPreferences,
    val itemRepository: ItemRepository,
    val databaseExecutor: DatabaseExecutor,
    val iconEntryRepository: IconEntryRepository,
    val activityResults: ActivityResultAwaiter,
    appsLauncher: AppStateMonitor,
    val userManager: UserCache,
    val launcherAppsHelper: LauncherAppsHelper,
    val sesameHelper: SesameHelper,
    val shortcutStore: ShortcutStore,
    val shortcutLauncher: ShortcutLauncher,
    val featureFlags: FeatureFlags,
    val settingsStore: SettingsStore,
    val sesameActionSupport: SesameActionSupport,
    val onboardingRepository: OnboardingRepository,
    val iconWriter: IconWriter,
    val store: PackLoaderDependencies,
    val shortcutEntityFactory: ShortcutEntityFactoryProvider,
    val shortcutMatcher: ShortcutMatcher,
    val matchApplier: ShortcutMatchApplier,
    val launcherModel: LauncherModel,
    debouncerFactory: DebouncerFactory
) : ShortcutListener, AppStateObserver, SesameShortcutCreator, KoinComponent {

    companion object {
        /**
         * Passed both to startActivityForResult/startIntentSenderForResult and to awaitResult, so
         * the awaited result is the one produced by the shortcut config activity.
         */
        private const val REQUEST_SHORTCUT_CONFIG = 5402

        /**
         * Limit on the launcher-side pin acceptance in acceptPinRequest; when it runs out,
         * withTimeoutOrNull yields null and creation fails with "timeout".
         */
        val pinTimeout = 10.seconds
        val shortcutTimeout = 10.seconds

        /**
         * Builds and stores a shortcut row from a legacy shortcut-result intent; runs inside a
         * database executor callback so the insert uses that callback's database.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun createShortcutFromIntent(
            intent: Intent,
            manager: NougatShortcutManager,
            database: LauncherDatabase
        ): ShortcutItemInfo {
            val shortcutIntent: Intent? = if (SdkVersion.isAtLeastTiramisu) {
                intent.getParcelableExtra("android.intent.extra.shortcut.INTENT", Intent::class.java)
            } else {
                intent.getParcelableExtra("android.intent.extra.shortcut.INTENT")
            }
            val factory = manager.shortcutEntityFactory.get()
            // Entity and SQL failures are both rethrown as ShortcutCreationException, keeping the
            // original as the cause, so callers handle a single failure type.
            val entity = try {
                factory.fromLegacyIntent(intent)
            } catch (e: EntityException) {
                throw ShortcutCreationException(cause = e)
            }
            try {
                return database.insertShortcut(entity)
            } catch (e: SQLException) {
                throw ShortcutCreationException(cause = e)
            }
        }
    }

    // Persisted flag telling whether the app shortcuts have been initialized
    /** The app model whose shortcut-state waiters ActionCallback 15 releases: the container's AppSearchController. */
    val controller: Any
        get() = getKoin().get<AppSearchController>()

    /**
     * Held around each sync launched by updateNougatShortcuts, so a sync only starts after the
     * previous one has finished.
     */
    private val syncLock = Mutex()

    /**
     * Stored in the given preferences with a default of false; it turns true after the first full
     * update has been launched, so later starts skip it.
     */
    private var areAppShortcutsInitialized by booleanPreference(preferences, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false)

    /**
     * Each time the debouncer fires, its block launches processPendingShortcut in the manager's
     * scope.
     */
    @JvmField val pendingShortcutDebouncer = debouncerFactory.create(1.seconds, block = {
        context.launch { processPendingShortcut() }
    })

    /**
     * Registers for item, launcher and app-state callbacks before the first-run update, so changes
     * reported from then on reach this object.
     */
    init {
        itemRepository.addListener(this)
        launcherAppsHelper.listener = this
        appsLauncher.store.addObserver(this)

        context.launch {
            if (!areAppShortcutsInitialized) {
                // An empty key set widens the sync to the package of every launcher activity (see
                // updateNougatShortcuts).
                updateNougatShortcuts(emptySet())
                areAppShortcutsInitialized = true
            }
        }
    }

    /**
     * Only the first ready call repeats the first-run check; once the flag is true this launches a
     * coroutine that does nothing.
     */
    override fun onReady(isFirst: Boolean, requested: Boolean) {
        if (isFirst) {
            context.launch {
                if (!areAppShortcutsInitialized) {
                    updateNougatShortcuts(emptySet())
                    areAppShortcutsInitialized = true
                }
            }
        }
    }

    override fun onShortcutsUpdated(
        itemList: ItemList?,
        toAdd: List<AppItemInfo>,
        allDisabled: List<AppItemInfo>,
        allEnabled: List<AppItemInfo>,
        allPinned: List<AppItemInfo>,
        isPartial: Boolean,
        hasChunks: Boolean
    ) {
        // Partial updates are ignored, and only a complete update drives pin changes.
        if (isPartial) {
            return
        }
        // Enabled shortcuts not yet pinned with the system are pinned, each in its own coroutine,
        // so one failure does not stop the others.
        if (allEnabled.isNotEmpty()) {
            allEnabled.forEach { item ->
                if (item is ShortcutItemInfo && !item.isPinned) {
                    context.launch {
                        changeShortcutPinnedState(item, true)
                    }
                }
            }
        }
        // Items pinned with the system that the user did not pin are unpinned; items the user
        // pinned are left alone.
        if (allPinned.isNotEmpty()) {
            allPinned.forEach { item ->
                if (item is ShortcutItemInfo && item.isPinned && !item.isPinnedByUser) {
                    context.launch {
                        changeShortcutPinnedState(item, false)
                    }
                }
            }
        }
    }

    /**
     * A removed shortcut that the user pinned but the system no longer holds is pinned again, so
     * the user's choice wins over the removal.
     */
    override fun onShortcutsRemoved(ids: Set<*>, shortcuts: Set<AppItemInfo>, pinned: Set<*>) {
        if (shortcuts.isNotEmpty()) {
            shortcuts.forEach {
                if (it is ShortcutItemInfo && it.isPinnedByUser && !it.isPinned) {
                    context.launch {
                        changeShortcutPinnedState(it, true)
                    }
                }
            }
        }
    }

    override fun onCleared() {
    }

    /**
     * Asks the Sesame frontend for shortcut info. With info, the shortcut is pinned through the
     * launcher on the IO dispatcher; without it, a Sesame row (with the optional action) is stored
     * directly.
     */
    override suspend fun createShortcut(shortcut: SesameShortcut, action: ShortcutAction?): ShortcutItemInfo {
        val shortcutInfoCompat = SesameFrontend.getShortcutInfo(sesameHelper.context, shortcut)
        val shortcutPair = shortcutInfoCompat?.let { ShortcutPair(sesameHelper.iconProvider, launcherAppsHelper, it) }
        return when (shortcutPair) {
            null -> databaseExecutor.execute(13) { database -> database.insertSesameShortcut(shortcut, action) }
            else -> withContext(Dispatchers.IO) { shortcutLauncher.pinShortcutForPair(shortcutPair) }
        }
    }

    /**
     * Does nothing when the item already has the wanted state. For source 0 it changes the pin
     * through LauncherApps on IO and then resyncs that package. Example: isPinned=false,
     * pinShortcut=true, source 0 → setShortcutPinned(…, true) and then a sync of {ShortcutKey(pkg,
     * serial)}.
     */
    suspend fun changeShortcutPinnedState(item: ShortcutItemInfo, pinShortcut: Boolean) {
        AppLog.log("changeShortcutPinnedState: shortcutItemInfo=$item, pinShortcut=$pinShortcut")
        if (item.isPinned == pinShortcut) {
            return
        }
        // only launcher API shortcuts (source 0) can be pinned; others may only be unpinned
        if (item.shortcutSource != 0) {
            // Asking to pin a shortcut from another source throws IllegalArgumentException;
            // unpinning only clears the database flag and skips any sync.
            require(!pinShortcut)
            databaseExecutor.execute(10) { database -> database.setPinned(item, false) }
            return
        }
        val packageKey = item.packageKey
        withContext(Dispatchers.IO) {
            launcherAppsHelper.setShortcutPinned(packageKey, item, pinShortcut)
        }
        updateNougatShortcuts(setOf(ShortcutKey(packageKey.packageName, userManager.getSerialForUser(packageKey.user))))
    }

    /**
     * Changes only the user-pin flag, not the system pin. It returns the same instance, and the
     * repository update runs on Main after the database write.
     */
    suspend fun pinShortcut(item: ShortcutItemInfo, pin: Boolean): ShortcutItemInfo {
        if (item.isPinnedByUser == pin) {
            return item
        }
        databaseExecutor.execute(14) { database -> database.setPinnedByUser(item, pin) }
        return withContext(Dispatchers.Main) {
            itemRepository.update(item)
            item
        }
    }

    /**
     * Takes the pending shortcut from the database. Example: a found item with needsMatching=false
     * is returned without touching the repository. With needsMatching=true and no match it is also
     * returned as is. With a match, the first match is applied and the item is then added to the
     * repository on Main.
     */
    suspend fun processPendingShortcut(): ShortcutItemInfo? {
        val (item, needsMatching) = databaseExecutor.execute(12) { database -> database.takePendingShortcut() }
        if (item == null) {
            return null
        }
        if (!needsMatching) {
            return item
        }
        val match = shortcutMatcher.findMatches(item).firstOrNull() ?: return item
        matchApplier.apply(item, match, true)
        return withContext(Dispatchers.Main) {
            itemRepository.add(item)
            item
        }
    }

    suspend fun requestPinnedShortcut(item: AppShortcutItem): ShortcutItemInfo {
        // The current activity must be a BaseActivity; the cast below fails for any other activity
        // type.
        val activity = ActivityTracker.current() ?: throw ShortcutCreationException("no activity found")

        try {
            startShortcutConfig(activity as BaseActivity, item)
        } catch (e: NougatShortcutOpException) {
            throw ShortcutCreationException("config failed", e)
        }

        // Suspends until the config activity started above reports back under the shared request
        // code.
        val result = activityResults.awaitResult(REQUEST_SHORTCUT_CONFIG)
            ?: throw ShortcutCreationException("no result found")
        val resultCode = result.resultCode
        val data = result.data
        // A result other than RESULT_OK, or one with no data, counts as a user cancel rather than
        // a failure.
        if (resultCode != Activity.RESULT_OK || data == null) {
            throw UserCanceledShortcutCreationException()
        }
        // A result carrying a pin item request is accepted through LauncherApps; otherwise the
        // data is read as a legacy shortcut intent and stored.
        val request = WindowHelper.getPinItemRequest(data)
        return if (request != null) {
            acceptPinRequest(request)
        } else {
            databaseExecutor.execute(11) { database -> createShortcutFromIntent(data, this, database) }
        }
    }

    @Throws(NougatShortcutOpException::class)
    fun startShortcutConfig(activity: BaseActivity, item: AppShortcutItem) {
        val key = item.info
        val activityInfo = item.activityInfo

        val isUserMine = key.user == userManager.myHandle
        if (!isUserMine) {
            var intentSender: IntentSender? = null
            try {
                intentSender = launcherAppsHelper.launcherApps.getShortcutConfigActivityIntent(activityInfo)
            } catch (e: SecurityException) {
                throw NougatShortcutOpException(1, e)
            }

            try {
                activity.startIntentSenderForResult(intentSender!!, REQUEST_SHORTCUT_CONFIG, null, 0, 0, 0)
            } catch (e: IntentSender.SendIntentException) {
                Toast.makeText(activity, R.string.error_app_not_available, Toast.LENGTH_SHORT).show()
            }
        } else {
            val launchIntent = Intent("android.intent.action.CREATE_SHORTCUT")
                .setComponent(activityInfo.componentName)
            try {
                activity.startActivityForResult(launchIntent, REQUEST_SHORTCUT_CONFIG)
            } catch (e: ActivityNotFoundException) {
                throw NougatShortcutOpException(1, e)
            } catch (e: SecurityException) {
                throw NougatShortcutOpException(1, e)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    suspend fun acceptPinRequest(request: LauncherApps.PinItemRequest): ShortcutItemInfo {
        val requestType = request.requestType
        val isValid = request.isValid
        // Only a still-valid request of the shortcut type is accepted; widget or already used
        // requests are rejected with their type and validity in the message.
        if (!isValid || requestType != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            throw ShortcutCreationException("Invalid pin item request: Type: $requestType, isValid: $isValid")
        }
        val info = request.shortcutInfo ?: throw ShortcutCreationException("Pin item request doesn't have shortcut")
        // Package and user of the requested shortcut, handed to the helper along with the request
        // and its info.
        val packageUserKey = PackageKey(info.`package`, info.userHandle)

        val shortcut = withTimeoutOrNull(pinTimeout) {
            launcherAppsHelper.acceptPinRequest(request, info, packageUserKey)
        } ?: throw ShortcutCreationException("timeout")

        return shortcut
    }

    override fun updateNougatShortcuts(newKeys: Set<ShortcutKey>) {
        AppLog.log("updating nougat shortcuts: $newKeys")
        // the loader does its work once constructed
        NougatShortcutUpdate(true, false, newKeys, store.requests, store.cancelRequests, store.resultBuffer, store.lock, store.timeout, store.callbacks)
        // The keys' packages (every launcher package when none is named: the first start) go through the shortcut sync
        // (ActionDispatcher 2), which writes their Shortcut rows through the app model's change set.
        val packages = newKeys.ifEmpty {
            // Each activity becomes a key of its package name and user serial. Mapping to
            // PackageEvent and then toSet merges duplicates, so two activities of one package and
            // user give one event.
            launcherAppsHelper.activities.map { ShortcutKey(it.componentName.packageName, userManager.getSerialForUser(it.user)) }
        }.map { PackageEvent(it.packageName, it.userSerial) }.toSet()
        // One sync at a time: a later one must see the rows that an earlier one stored, or both would store them.
        context.launch(Dispatchers.IO) {
            // Runs on IO inside the lock, so the action sees rows written by any earlier sync.
            syncLock.withLock { databaseExecutor.runner.startPeriodicUpdates(2) {
                ActionDispatcher(2, ShortcutSyncState(packages, launcherAppsHelper as ActivityIconSource,
                    iconEntryRepository as PageHandlers, userManager, shortcutEntityFactory.get(), false)).invoke(it)
            } }
        }
    }

    /**
     * Turns any supported item into a stored shortcut. Sesame items are created, app shortcut
     * items go through the config activity, and shortcut items pass through unchanged. The result
     * is added to targetList when one is given, and any other item type throws.
     */
    suspend fun resolveShortcut(item: AppItemInfo, targetList: ItemList?): ShortcutItemInfo {
        val shortcut = when (item) {
            is ShortcutItemInfo -> item
            is SesameShortcutItem -> createShortcut(item.shortcut)
            is SesameActionItem -> createShortcut(item.shortcut, item.action)
            is AppShortcutItem -> requestPinnedShortcut(item)
            else -> throw SwitchCaseException(item.toString())
        }
        targetList?.add(shortcut)
        return shortcut
    }

    /**
     * Lists the children shown for an item. For apps, sub-items come first and then launcher
     * shortcuts queried on IO. For shortcut and custom items, only sub-items are listed. For
     * Sesame shortcuts, only sms, email and call actions become items. Any other type, or a null
     * sub-item list, gives an empty result.
     */
    suspend fun expandShortcuts(item: AppItemInfo): Collection<AppItemInfo> {
        when (item) {
            is AppItem -> {
                // flag 0x1000: the app's launcher shortcuts are not queried
                val shortcuts: List<AppItemInfo> = if ((item.flags and 0x1000) == 0x1000) {
                    emptyList()
                } else {
                    withContext(Dispatchers.IO) { launcherAppsHelper.queryShortcuts(item) }
                }
                return (item.loadSubItems(itemRepository) ?: emptyList()) + shortcuts
            }
            is ShortcutItemInfo, is CustomItem -> {
                return item.loadSubItems(itemRepository) ?: emptyList()
            }
            is SesameShortcutItem -> {
                val shortcut = item.shortcut
                return shortcut.actions
                    .filter { it.category == "sms" || it.category == "email" || it.category == "call" }
                    .map { SesameActionItem(shortcut, it, sesameActionSupport.intentLauncher, sesameActionSupport.iconLoader) }
            }
            else -> return emptyList()
        }
    }

    /**
     * Looks up a stored shortcut by package name and URI through the database executor; the result
     * can be null.
     */
    suspend fun findShortcut(packageName: String, uri: Uri): ShortcutItemInfo? {
        return databaseExecutor.execute(24) { database -> database.findShortcut(packageName, uri) }
    }
}
