package app.core

import android.app.Activity
import android.os.Vibrator
import android.view.View
import dralalio.launcher.secretcmd.SecretCommandException
import dralalio.launcher.settings.SettingsActivity

// The services that the secret commands (SecretCommandHelper) look up in the DI container, each with
// the members that those commands call. The "...Impl" types are the implementations that the commands
// cast to for members their interfaces do not offer.

/** Switches the app between light, dark and automatic night mode (AppCompat's MODE_NIGHT_* values). */
interface NightModeController {
    fun setNightMode(mode: Int)
}

/** The app's night mode as AppCompat keeps it for every activity (the dark mode commands' modes are its values). */
class AppCompatNightModeController : NightModeController {
    override fun setNightMode(mode: Int) = androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(mode)
}

/** Exports the app's data. */
interface DataExporter

abstract class DataExporterImpl : DataExporter {
    /** Exports the data, reporting through the dialog host. */
    abstract suspend fun export(dialogHost: DialogHost)
}

/** Provides the migration action that RUN_MIGRATION runs. */
interface ActionProvider {
    fun createAction(): MigrationAction
}

/** An action that runs with the settings and a target. */
interface MigrationAction {
    suspend fun run(settings: SettingsController, target: ActionTarget)
}

/** The settings screens as the secret commands drive them. */
interface SettingsController {
    fun close()

    fun setEditMode(enabled: Boolean)

    /** The home screen that the settings edit (OPEN_WIDGET_PICKER reaches its widget panel through it). */
    val homeView: HomeView
}

/**
 * The settings as the secret commands find them: close() finishes the settings activity in front, so that the command's
 * result shows over the home screen. No file builds an edit mode of the home screen or its widget panel, so the two
 * commands that reach them (DISABLE_EDIT_MODE, OPEN_WIDGET_PICKER) end in the commands' error dialog.
 */
class SettingsControllerImpl : SettingsController {
    override fun close() {
        ActivityTracker.INSTANCE.resumedActivities.filterIsInstance<SettingsActivity>().forEach { it.finish() }
    }

    override fun setEditMode(enabled: Boolean) {
        throw SecretCommandException("The home screen has no edit mode")
    }

    override val homeView: HomeView get() = throw SecretCommandException("The home screen has no widget panel")
}

/** The home screen as the settings reach it: its widget panel. */
interface HomeView {
    val widgetPanel: WidgetPanel
}

/** Makes the widget panel's events by kind (4: open the widget picker). */
fun interface WidgetEventFactory {
    fun create(kind: Int): Any
}

/** Where the widget repository's events go to the views that follow it. */
fun interface WidgetEventQueue {
    fun post(event: Any)
}

/** The debug overlay; the implementation can be switched on and off and tells its listeners. */
interface DebugOverlay

abstract class DebugOverlayImpl : DebugOverlay {
    abstract var enabled: Boolean
    abstract val listeners: ListenerList<DebugOverlayListener>
}

/** Told when the debug overlay is switched. */
fun interface DebugOverlayListener {
    fun onChanged()
}

/** Whether this app is the default launcher, and whether to prompt for it. */
interface DefaultLauncherState

/** The index of the installed apps; the implementation can rebuild it. */
abstract class AppIndexImpl : AppIndex {
    abstract suspend fun rebuild()
}

/** The user's profiles (personal, work). */
interface ProfileManager

/** What the work profile commands read of the profiles: the user cache (UserCache) implements it. */
interface ProfileManagerImpl : ProfileManager {
    fun hasWorkProfile(): Boolean
}

/** Syncs the app's data with the backend. */
interface SyncManager

abstract class SyncManagerImpl : SyncManager {
    abstract suspend fun sync(force: Boolean)
}

/** Makes the sheet that SHOW_SHEET shows. */
interface SheetProvider {
    fun createSheet(): Any
}

/**
 * The remote configuration's values by key, and its refresh (AppConfig2 is one). getValue is an extension: the
 * configuration's getValue is its flag reader (ProPurchaseController), the raw value here is getString.
 */
interface PreferenceSource {
    fun getString(key: String): String?

    fun getBoolean(key: String): Boolean?

    suspend fun refresh(force: Boolean)
}

/** A key's raw value (SecretCommandHelper's local config rows, LocalConfigDialog). */
fun PreferenceSource.getValue(key: String): String? = getString(key)

/** Asks the system to make this app the default launcher (the home role). */
interface LauncherRoleHelper {
    fun requestRole(activity: Activity)
}

/** The database's access object that the database inspector reads. */
interface DatabaseDao

/** Switches the debug log on and off. */
interface DebugLogger {
    fun setEnabled(enabled: Boolean)
}

/** Shows what is new in this version. */
interface WhatsNewManager {
    fun show(force: Boolean)
}

/** Haptic feedback; the implementation knows the vibrator and whether haptics are supported. */
interface HapticsHelper

/** What the haptics commands read of the container's haptics (HapticFeedbackHelper implements it). */
interface HapticsHelperImpl : HapticsHelper {
    val vibrator: Vibrator?

    /** Null while support is not known yet. */
    fun isSupported(): Boolean?

    fun detectSupport(view: View): Boolean
}

/** The debug flags; the implementation sets them by bit. */
interface DebugFlags

/**
 * What the flag commands call: setFlag by bit (16384, 64). The one flag store with that member and those bits is the
 * onboarding's (OnboardingController, ONBOARDING_FLAGS), which implements it.
 */
interface DebugFlagsImpl : DebugFlags {
    fun setFlag(enabled: Boolean, flag: Long): Boolean
}

/** The calendar's events. */
interface CalendarRepository {
    suspend fun refresh(force: Boolean)
}

/** The contacts that search finds. */
interface ContactsRepository

abstract class ContactsRepositoryImpl : ContactsRepository {
    abstract suspend fun reload(force: Boolean)
}

/** Access to the usage stats. */
interface UsageAccess

/** What the usage commands read: whether usage access is granted (PermissionRequester implements it). */
interface UsageAccessImpl : UsageAccess {
    fun hasPermission(): Boolean
}

/** The lock-screen workaround; the implementation keeps its preference. */
interface LockScreenHelper

/** What the workaround command reads: the preferences of the lock action (LockScreenActionController implements it). */
interface LockScreenHelperImpl : LockScreenHelper {
    val prefs: android.content.SharedPreferences
}

/** Resets the home screen's layout. */
interface LayoutResetter {
    suspend fun reset(settings: SettingsController, keepWidgets: Boolean)
}

/** Imports shortcuts. */
interface ShortcutImporter

abstract class ShortcutImporterImpl : ShortcutImporter {
    abstract suspend fun import(shortcuts: List<*>)
}

abstract class ShortcutSourceImpl : ShortcutSource {
    abstract suspend fun loadShortcuts(): List<*>
}

/** The digital wellbeing programme; the implementation knows whether the user opted in. */
interface WellbeingProgram

/** What the usage data commands read of the programme: the usage reporter (UsageReporter) implements it. */
interface WellbeingProgramImpl : WellbeingProgram {
    fun isOptedIn(): Boolean
}

/** The search suggestions that were learnt. */
interface SuggestionsRepository {
    suspend fun clear()
}

/** The stored calendar events; the implementation imports a time range and clears them. */
interface EventStore

abstract class EventStoreImpl : EventStore {
    abstract suspend fun importRange(range: TimeRange)

    abstract suspend fun clear()
}

/** The home screen widgets' layout; the implementation sets the padding above them. */
interface WidgetLayout

interface WidgetLayoutImpl : WidgetLayout {
    fun setTopPadding(padding: Int)
}

/**
 * The purchase state holder as the purchase commands cast it: switching the debug "pro" state,
 * refreshing, consuming and acknowledging purchases. Abstract: no implementation is in the first
 * commit, and none here may grant a purchase.
 */
abstract class PurchaseManagerImpl : PurchaseManager() {
    abstract fun toggleFakePro(): Boolean

    abstract fun refreshPurchases()

    abstract suspend fun consumeAllPurchases()

    abstract suspend fun acknowledgeAllPurchases()
}

/** The home screen's widgets. */
interface WidgetRepository

/** The notifications as the launcher shows them; resync reads them again from the source. */
interface NotificationController {
    fun resync(source: NotificationSource)

    /** Where the notification log is kept and shown (the notification log command). */
    val logPresenter: NotificationLogPresenter
}

/** The notification log's store, the context its texts come from and the host that shows it. */
interface NotificationLogPresenter {
    val logStore: NotificationLogStore
    val context: android.content.Context
    val dialogHost: DialogHost
}

/** The notification log, as the container binds it. */
interface NotificationLogStore

/** The notification log's entries, oldest first. */
abstract class NotificationLogStoreImpl : NotificationLogStore {
    abstract val entries: List<*>
}

/** What the arcade game is started with. */
interface ArcadeDependencies {
    val scope: kotlinx.coroutines.CoroutineScope
    val prefs: android.content.SharedPreferences
    val dialogHost: DialogHost
    val errorReporter: ErrorReporter
    val analytics: Any
    val remoteConfig: Any
    val haptics: HapticsHelper
}

/** What the developer tools window is opened with. */
interface DevToolsDependencies {
    val context: android.content.Context
    val scope: kotlinx.coroutines.CoroutineScope
    val prefs: android.content.SharedPreferences
    val dialogHost: DialogHost
    val errorReporter: ErrorReporter
}

/** Resets the backups; its dialog is shown through dialogHost. */
interface ResetManager {
    val dialogHost: DialogHost
}

/**
 * The Digital Wellbeing Initiative's usage data as the usage commands reach it (RESET_USAGE_DATA, SYNC_USAGE_DATA;
 * the usage breaker's tracker is UsageTracker): its store and its sync now.
 */
interface UsageDataTracker {
    val store: UsageDataStore

    fun syncNow()
}

/** The stored usage data: update replaces it with what transform makes of it (force: even when it is unchanged). */
interface UsageDataStore {
    fun update(force: Boolean, transform: (UsageData) -> UsageData)
}

/** One state of the stored usage data. */
interface UsageData {
    fun cleared(): UsageData
}
