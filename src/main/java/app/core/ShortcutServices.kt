package app.core

import android.content.Intent
import android.net.Uri
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/** Hears changes of the items that shortcuts are kept in sync with. */
interface ShortcutListener {
    fun onShortcutsUpdated(
        itemList: ItemList?,
        toAdd: List<AppItemInfo>,
        allDisabled: List<AppItemInfo>,
        allEnabled: List<AppItemInfo>,
        allPinned: List<AppItemInfo>,
        isPartial: Boolean,
        hasChunks: Boolean,
    )

    fun onShortcutsRemoved(ids: Set<*>, shortcuts: Set<AppItemInfo>, pinned: Set<*>)

    fun onCleared()

    /** The system's shortcuts of these packages changed (LauncherAppsHelper's LauncherApps callback). */
    fun updateNougatShortcuts(newKeys: Set<ShortcutKey>)
}

/** Told when the apps' state is ready (first: the first time since start). */
interface AppStateObserver {
    fun onReady(isFirst: Boolean, requested: Boolean)
}

/** Makes a launcher shortcut of a Sesame shortcut, or of one of its actions. */
interface SesameShortcutCreator {
    suspend fun createShortcut(shortcut: SesameShortcut, action: ShortcutAction? = null): ShortcutItemInfo
}

/** The launcher's database as the shortcut manager uses it. */
interface LauncherDatabase {
    fun insertShortcut(entity: Any): ShortcutItemInfo

    fun insertSesameShortcut(shortcut: SesameShortcut, action: ShortcutAction?): ShortcutItemInfo

    fun setPinned(item: ShortcutItemInfo, pinned: Boolean)

    fun setPinnedByUser(item: ShortcutItemInfo, pinned: Boolean)

    /** The next shortcut that waits to be added, and whether it still has to be matched to an item. */
    fun takePendingShortcut(): Pair<ShortcutItemInfo?, Boolean>

    fun findShortcut(packageName: String, uri: Uri): ShortcutItemInfo?
}

/** Finds the items that a new shortcut belongs to. */
interface ShortcutMatcher {
    fun findMatches(item: ShortcutItemInfo): List<Any>
}

/** Applies a match that ShortcutMatcher found to the shortcut. */
interface ShortcutMatchApplier {
    fun apply(item: ShortcutItemInfo, match: Any, notify: Boolean)
}

/** Pins a Sesame shortcut's system shortcut through the launcher API. */
interface ShortcutLauncher {
    fun pinShortcutForPair(pair: ShortcutPair): ShortcutItemInfo
}

/** Makes database entities of legacy shortcut intents. */
interface ShortcutEntityFactoryProvider {
    fun get(): Factory

    interface Factory {
        /** The entity of a legacy shortcut intent; throws EntityException when it can't be read. */
        fun fromLegacyIntent(intent: Intent): Any
    }
}

/** Waits for the result of an activity started for a result: the container's ActivityLauncher, ActivityResultDispatcher. */
typealias ActivityResultAwaiter = ActivityResultTracker

/** The Sesame app's context and the icons of its shortcuts. */
interface SesameHelper {
    val context: android.content.Context
    val iconProvider: Any?
}

/** What the Sesame shortcut actions are opened with and their icons loaded by. */
interface SesameActionSupport {
    val intentLauncher: Any?
    val iconLoader: Any?
}

/** The icon entries of the launcher's items. */
interface IconEntryRepository

/** The apps' state, whose store tells its observers when it is ready. */
interface AppStateMonitor {
    val store: Store

    interface Store {
        fun addObserver(observer: AppStateObserver)
    }
}

/** What a pack loader runs with: its request queues, result buffer, lock, timeout and callbacks. */
interface PackLoaderDependencies {
    val requests: Any?
    val cancelRequests: Any?
    val resultBuffer: Any?
    val lock: Any?
    val timeout: Any?
    val callbacks: Any?
}
