/*
 * Runs developer "secret commands" against the launcher from the home activity. A command can
 * arrive as a parsed SecretCommand, or as a raw string that executeNamedCommand resolves through
 * SecretCommand.find. Each command then passes through rn, which checks in order: the client is
 * not outdated, the user confirms if asked, settings are closed, and only then does executeCommand
 * dispatch on the command type. executeCommand either throws SecretCommandException, which rn
 * shows in an ErrorDialog, or acts through collaborators resolved from the global Koin container.
 * Many branches flip a boolean preference and report the new state with a toast through
 * toggleSetting, and a few end the process after a short delay.
 */
package app.core

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast
import androidx.core.content.edit
import androidx.work.OneTimeWorkRequest
import dralalio.launcher.R
import dralalio.launcher.usage.survey.SurveyManager
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import dralalio.launcher.secretcmd.SecretCommandException
import dralalio.launcher.themes.NoThemesActivity
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.usage.report.UsageReportUploadWorker
import dralalio.launcher.util.exception.ClientIsOutdatedException
import java.io.File
import java.util.Calendar
import java.util.Objects
import java.util.UUID
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import app.core.CoroutineLauncher.Companion.openUrl
import app.core.SecretCommandWithParameters as SecretCommand

/**
 * Wraps one HomeActivity. Because getKoin returns GlobalContext, every inject() and get() in this
 * class resolves from the app-wide Koin container, not from a scoped one.
 */
class SecretCommandHelper(@JvmField val homeActivity: HomeActivity) : KoinComponent {

    /**
     * The activity doubles as the Context for toasts, intents, strings and activity starts in this
     * class.
     */
    private val context = homeActivity
    /**
     * Koin's inject() is lazy, so each injected field is looked up on first access rather than
     * when the helper is constructed.
     */
    val dialogHost: DialogHost by inject()
    private val nightModeController: NightModeController by inject()
    private val dataExporter: DataExporter by inject()
    private val backendClient: BackendClient by inject()
    private val widgetRepository: WidgetRepository by inject()
    val settings: SettingsController by inject()
    val prefs: SharedPreferences by inject()
    private val actionProvider: ActionProvider by inject()
    private val purchaseManager: PurchaseManager by inject()
    private val debugOverlay: DebugOverlay by inject()
    private val defaultLauncherState: DefaultLauncherState by inject()
    /**
     * Built once per helper on the same activity. Many info and reset commands delegate to it, and
     * several branches show dialogs through its own dialogHost rather than this class's.
     */
    private val commandHelper = DebugInfoReporter(homeActivity)

    companion object {
        // Builds a two-line message with the local config value for key on the first line and the
        // default enum's constant name on the second. The suffix is appended only when a non-blank
        // local value differs from the default's serialized form. Example: local "dark" with a
        // default serializing to "light" gives "dark\nLIGHT (overridden by local config)" if the
        // constant is named LIGHT. A missing value gives "<unset>" and is never marked as
        // overridden.
        @JvmStatic
        fun showSettingInfo(
            preferenceSource: PreferenceSource,
            pb: PlaygroundPage,
            key: String,
            defaultLocal: Enum<*>
        ) {
            // takeUnless(String::isBlank) treats an empty or whitespace-only value the same as a
            // missing one.
            val localConfigValue = preferenceSource.getValue(key)?.takeUnless(String::isBlank)
            // The cast throws ClassCastException if defaultLocal does not implement
            // SerializedEnum.
            val matchesDefault = (defaultLocal as SerializedEnum).serialized == localConfigValue
            val localIsDifferent = localConfigValue != null && !matchesDefault
            val localInfo = localConfigValue ?: "<unset>"

            pb.addMessage(
                    state = Any(),
                    from = key,
                    text = "$localInfo\n${defaultLocal.name}" + if (localIsDifferent) {
                        " (overridden by local config)"
                    } else {
                        ""
                    }
            )
        }
    }

    /**
     * Asks the user to confirm the command. Returns true if the command should run.
     */
    suspend fun showHelpIfNeeded(command: SecretCommand): Boolean {
        // Suspends until the confirmation dialog produces a result. The dialog is given this
        // helper as well as the command.
        val result = dialogHost.showForResult { ConfirmCommandDialog(it, command, this) }
        return when (result) {
            ConfirmResult.CONFIRMED -> true
            // Choosing help opens the article and returns false, so the command is not run; the
            // user has to enter it again.
            ConfirmResult.HELP -> {
                openUrl(context, "https://help.app.example/article/74-secret-commands")
                false
            }
            ConfirmResult.CANCELLED -> false
        }
    }

    /**
     * Gatekeeper for running a command. An outdated client is reported and stops everything before
     * any dialog appears. Confirmation comes next when requested, then settings are closed, then
     * the command executes. Only SecretCommandException is turned into an ErrorDialog; any other
     * exception propagates to the caller.
     */
    suspend fun rn(
        command: SecretCommand,
        askConfirmation: Boolean
    ) {
        // The cast ties this check to the LauncherPromptManager implementation; a different
        // DefaultLauncherState binding would throw here.
        if ((defaultLauncherState as LauncherPromptManager).isClientOutdated) {
            GlobalContext.get().get<ErrorReporter>().report(ClientIsOutdatedException())
            return
        }
        // The && short-circuits, so the confirmation dialog is shown only when askConfirmation is
        // true.
        if (askConfirmation && !showHelpIfNeeded(command)) {
            return
        }
        settings.close()
        try {
            executeCommand(command)
        } catch (e: SecretCommandException) {
            dialogHost.showDialog { ErrorDialog(it, e) }
        }
    }

    /**
     * Dispatches one command by type. It performs none of rn's outdated or confirmation checks, so
     * calling it directly bypasses them. Commands that take arguments validate their own parameter
     * counts and formats and report problems by throwing SecretCommandException. It runs in the
     * caller's coroutine, and only some branches hop to Dispatchers.IO for blocking work.
     */
    suspend fun executeCommand(command: SecretCommand) {
        val type = command.command
        val parameters = command.parameters
        // Generic guard: a type that does not allow parameters rejects any, while types that do
        // allow them still check their own counts below.
        if (!type.allowsParameters && parameters.isNotEmpty()) {
            throw SecretCommandException("Parameters not allowed")
        }

        when (type) {
            SecretCommandType.TOGGLE_TOOLBAR -> {
                // The Boolean returned by toggleBoolean is what the toast reports as enabled or
                // disabled; the same pattern recurs in the other toggle branches.
                toggleSetting(prefs.toggleBoolean("KEY_TOOLBAR", false))
            }

            SecretCommandType.CLEAR_CACHE -> {
                commandHelper.clearCache()
            }

            SecretCommandType.RESET_ICONS -> {
                commandHelper.resetIcons()
            }

            SecretCommandType.TOGGLE_PRO -> {
                // The fake-pro flag is flipped first and purchases are refreshed afterwards, so
                // the refresh sees the new flag.
                toggleSetting((purchaseManager as PurchaseManagerImpl).toggleFakePro())
                (purchaseManager as PurchaseManagerImpl).refreshPurchases()
            }

            SecretCommandType.RESYNC_NOTIFICATIONS -> {
                // Both collaborators are fetched from Koin at call time, and the controller
                // resyncs against the source.
                val notificationController = get<NotificationController>()
                val notificationSource = get<NotificationSource>()
                notificationController.resync(notificationSource)
            }

            SecretCommandType.REBUILD_APP_INDEX -> {
                (get<AppIndex>() as AppIndexImpl).rebuild()
            }

            SecretCommandType.EXPORT_LOGS -> {
                commandHelper.exportLogs()
            }

            SecretCommandType.SHOW_DATABASE_INFO -> {
                commandHelper.showDatabaseInfo()
            }

            SecretCommandType.RESET_TIPS -> {
                commandHelper.resetTips()
            }

            SecretCommandType.FAB_CUSTOM_CHARACTERS -> {
                // Requires exactly one parameter. The text is stored and the icon type is set to 3
                // in a single edit block, so both values are written together.
                if (parameters.size != 1) {
                    throw SecretCommandException("Command requires exactly 1 parameter")
                }

                val param = parameters.first()
                // The core-ktx edit block applies asynchronously by default rather than committing
                // synchronously.
                prefs.edit {
                    putString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", param)
                    putInt("dralalio.launcher.key.FAB_ICON_TYPE", 3)
                }
            }

            SecretCommandType.SHOW_DEVICE_INFO -> {
                commandHelper.dialogHost.showDialog { commandHelper.createDeviceInfoDialog(it) }
            }

            SecretCommandType.RESET_WORK_PROFILE -> {
                val profileManager = get<ProfileManager>()
                val appRepository = get<AppRepository>()
                val errorReporter = get<ErrorReporter>()
                // Resets the WORK profile; the fourth argument is passed as null.
                ProfileResetter.reset(profileManager, appRepository, errorReporter, null, ProfileType.WORK)
            }

            SecretCommandType.SHOW_PERMISSIONS -> {
                commandHelper.showPermissions()
            }

            SecretCommandType.FORCE_SYNC -> {
                (get<SyncManager>() as SyncManagerImpl).sync(true)
            }

            SecretCommandType.UPLOAD_USAGE_REPORT -> {
                val workScheduler = get<WorkScheduler>()
                // A one-time request for UsageReportUploadWorker, enqueued under a fixed unique
                // work name so repeated invocations share that name.
                val request = OneTimeWorkRequest.Builder(UsageReportUploadWorker::class.java).build()
                workScheduler.enqueueUniqueWork(WorkName.USAGE_REPORT_UPLOAD_ONE_TIME, request)
            }

            SecretCommandType.TOGGLE_PURCHASE_OVERRIDE -> {
                // The toggle runs on the IO dispatcher and the toast is shown back on the caller's
                // context. The 500 ms pause gives the toast a moment before exitProcess(0) ends
                // the process, so nothing after this branch ever runs.
                val enabled: Boolean = withContext(Dispatchers.IO) {
                    purchaseManager.togglePurchaseOverride()
                }
                toggleSetting(enabled)
                delay(500.milliseconds)
                exitProcess(0)
            }

            SecretCommandType.TOGGLE_PURCHASE_FLAGS -> {
                val enabled: Boolean? = withContext(Dispatchers.IO) {
                    purchaseManager.togglePurchaseFlags()
                }
                // A null result means the toggle failed. The exception surfaces as an ErrorDialog
                // through rn and the process is not restarted.
                if (enabled == null) {
                    throw SecretCommandException("Error while toggling purchase flags")
                }
                toggleSetting(enabled)
                delay(500.milliseconds)
                exitProcess(0)
            }

            SecretCommandType.TOGGLE_SUBSCRIPTION_OVERRIDE -> {
                val enabled: Boolean = withContext(Dispatchers.IO) {
                    purchaseManager.toggleSubscriptionOverride()
                }
                toggleSetting(enabled)
                // Same toggle-then-exit sequence as the purchase override, but with a one-second
                // pause.
                delay(1.seconds)
                exitProcess(0)
            }

            SecretCommandType.SLEEP_SURVEY_TOGGLE -> {
                toggleSetting(prefs.toggleBoolean("dralalio.launcher.key.SLEEP_SURVEY_ENABLED", false))
            }

            SecretCommandType.CLEAR_ICON_CACHE -> {
                commandHelper.clearIconCache()
            }

            SecretCommandType.SHOW_SURVEY -> {
                // The SurveyManager lookup still happens, so a missing Koin binding throws before
                // the error() call.
                get<SurveyManager>()
                error("Check failed.")
            }

            SecretCommandType.RESET_SURVEY -> {
                get<SurveyManager>()
                error("Check failed.")
            }

            SecretCommandType.RELOAD_ICON_PACKS -> {
                val iconPackManager = get<IconPackManager>()
                // Launched on the Koin-provided CoroutineScope, so executeCommand returns
                // immediately and any failure in reload is not caught by rn.
                get<CoroutineScope>().launch {
                    iconPackManager.reload()
                }
            }

            SecretCommandType.NO_THEMES -> {
                val intent = Intent(context, NoThemesActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK starts NoThemesActivity in a fresh task,
                // clearing whatever that task held.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.sourceBounds = null
                val options = ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_top
                )
                // Any exception from starting the activity is swallowed into a generic error toast
                // instead of reaching rn.
                try {
                    context.startActivity(intent, options.toBundle())
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                }
            }

            SecretCommandType.SHOW_SHEET -> {
                // Settings were already closed in rn; here they are closed again and the 300 ms
                // pause happens before the sheet is shown.
                settings.close()
                delay(300.milliseconds)
                dialogHost.showSheet(get<SheetProvider>().createSheet())
            }

            SecretCommandType.SHOW_LOCAL_CONFIG -> {
                // The dialog receives the PreferenceSource, and the cast requires the
                // DialogHostImpl implementation for showCustom.
                val preferenceSource = get<PreferenceSource>()
                (dialogHost as DialogHostImpl).showCustom { LocalConfigDialog(it, preferenceSource) }
            }

            SecretCommandType.SET_DEFAULT_LAUNCHER -> {
                get<LauncherRoleHelper>().requestRole(homeActivity)
            }

            SecretCommandType.CRASH -> {
                commandHelper.crash()
            }

            SecretCommandType.SHOW_APP_INFO -> {
                commandHelper.dialogHost.showDialog { commandHelper.createAppInfoDialog(it) }
            }

            SecretCommandType.DEBUG -> {
                throw SecretCommandException("Override this command with your debug action in the SecretCommandHelper")
            }

            SecretCommandType.SHOW_DATABASE_ENTRIES -> {
                // Entries are loaded on Dispatchers.IO, and the list dialog is then shown through
                // the inspector's own dialogHost.
                val inspector = DatabaseInspector(get<DatabaseDao>(), dialogHost)
                val entries = withContext(Dispatchers.IO) {
                    inspector.loadEntries()
                }
                (inspector.dialogHost as DialogHostImpl).showCustom { EntryListDialog(it, entries) }
            }

            SecretCommandType.RESET_WIDGET_HOST -> {
                (get<WidgetHostManager>() as WidgetHostManagerImpl).resetHost()
            }

            // Fire-and-forget like the other launched tasks; the command finishes before the debug
            // task does.
            SecretCommandType.RUN_DEBUG_TASK -> {
                get<CoroutineScope>().launch {
                    commandHelper.runDebugTask()
                }
            }

            SecretCommandType.NOTIFICATION_LOG -> {
                val logPresenter = get<NotificationController>().logPresenter
                val logStore = logPresenter.logStore as NotificationLogStoreImpl
                val listener = NotificationListener.instance
                // A report can only be built while NotificationListener.instance is non-null;
                // otherwise the branch falls back to a generic error toast.
                val report = if (listener != null) {
                    NotificationLogReport(logStore.entries, listener)
                } else {
                    null
                }
                val presenterContext = logPresenter.context
                if (report == null) {
                    Toast.makeText(presenterContext, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                } else {
                    val title = presenterContext.getText(R.string.dialog_notif_log_title)
                    val text = report.text
                    // The title, text and dialog host all come from the log presenter, not from
                    // this helper.
                    logPresenter.dialogHost.showDialog { TextDialog(it, title, text) }
                }
            }

            SecretCommandType.SHOW_SCREEN_INFO -> {
                commandHelper.dialogHost.showDialog { commandHelper.createScreenInfoDialog(it) }
            }

            SecretCommandType.SHOW_WALLPAPER_INFO -> {
                // Guarded by an API-level check, so older devices get an ErrorDialog instead of
                // the wallpaper info.
                if (!Sdk.isAtLeastR) {
                    throw SecretCommandException("This command is only available on Android 11 and above")
                }
                commandHelper.showWallpaperInfo()
            }

            SecretCommandType.MEDIA_DEBUG_DATA -> {
                val listener = NotificationListener.instance
                val mediaTracker = listener?.mediaTracker
                // With no listener the safe call yields null, and Kotlin's toString on null gives
                // the text "null", so the dialog is still shown.
                val text = mediaTracker.toString()
                commandHelper.dialogHost.showDialog { TextDialog(it, "Media Debug Data", text) }
            }

            SecretCommandType.RESET_ONBOARDING -> {
                commandHelper.resetOnboarding()
            }

            SecretCommandType.SHOW_STORAGE_INFO -> {
                commandHelper.showStorageInfo()
            }

            SecretCommandType.REFRESH_WEATHER -> {
                (get<WeatherRepository>() as WeatherManager).refresh()
            }

            SecretCommandType.RUN_MIGRATION -> {
                // A new action is created on every run and executed with the settings controller
                // and an ActionTarget from Koin.
                val action = actionProvider.createAction()
                action.run(settings, get<ActionTarget>())
            }

            SecretCommandType.DARK_MODE_ON -> {
                nightModeController.setNightMode(2)
            }

            SecretCommandType.DARK_MODE_OFF -> {
                nightModeController.setNightMode(1)
            }

            SecretCommandType.DARK_MODE_AUTO -> {
                nightModeController.setNightMode(3)
            }

            SecretCommandType.SHOW_USAGE_STATS -> {
                commandHelper.showUsageStats()
            }

            SecretCommandType.SHOW_LAUNCH_STATS -> {
                commandHelper.showLaunchStats()
            }

            SecretCommandType.ENABLE_LOGGING -> {
                get<DebugLogger>().setEnabled(true)
            }

            SecretCommandType.DEBUG_OPEN_NOTIFICATIONS -> {
                startActivitySafely(
                    Intent(context, BatchedNotificationsActivity::class.java),
                    context,
                    null
                )
            }

            SecretCommandType.SHOW_CONFIG_INFO -> {
                commandHelper.dialogHost.showDialog { commandHelper.createConfigInfoDialog(it) }
            }

            SecretCommandType.RESET_HINTS -> {
                commandHelper.resetHints()
            }

            SecretCommandType.SHOW_WHATS_NEW -> {
                get<WhatsNewManager>().show(true)
            }

            SecretCommandType.HAPTICS_SUPPORT -> {
                val rootView = homeActivity.rootView
                val hapticsHelper = GlobalContext.get().get<HapticsHelper>() as HapticsHelperImpl
                // A cached answer is used when present. Otherwise detection runs on the root view,
                // but takeIf keeps only true, so a false detection becomes null and the unknown
                // message is shown rather than the "no" message.
                var supported: Boolean? = hapticsHelper.isSupported()
                if (supported == null) {
                    supported = hapticsHelper.detectSupport(rootView).takeIf { it }
                }
                val messageRes = when (supported) {
                    true -> R.string.haptics_supported_yes
                    false -> R.string.haptics_supported_no
                    null -> R.string.haptics_supported_unknown
                }
                commandHelper.dialogHost.showDialog { MessageDialog(it, messageRes) }
            }

            SecretCommandType.VIBRATION_TEST -> {
                val hapticsHelper = get<HapticsHelper>()
                val host = dialogHost
                // Without a vibrator the user gets NoVibratorDialog; with one, the test dialog is
                // handed that vibrator.
                val vibrator = (hapticsHelper as HapticsHelperImpl).vibrator
                if (vibrator == null) {
                    host.showDialog { NoVibratorDialog(it) }
                } else {
                    (host as DialogHostImpl).showCustom { VibrationTestDialog(it, vibrator) }
                }
            }

            SecretCommandType.DISABLE_BETA_FEATURES -> {
                (get<DebugFlags>() as DebugFlagsImpl).setFlag(false, 16384L)
            }

            SecretCommandType.DISABLE_LAB_FEATURES -> {
                (get<DebugFlags>() as DebugFlagsImpl).setFlag(false, 64L)
            }

            SecretCommandType.REFRESH_CALENDAR -> {
                // Both refresh calls below pass a flag (false here, true for the remote config)
                // whose meaning is defined by those classes.
                get<CalendarRepository>().refresh(false)
            }

            SecretCommandType.FETCH_REMOTE_CONFIG -> {
                get<PreferenceSource>().refresh(true)
            }

            SecretCommandType.RELOAD_UI -> {
                homeActivity.reloadUi()
            }

            SecretCommandType.SHOW_BACKUP_INFO -> {
                commandHelper.showBackupInfo()
            }

            SecretCommandType.MIGRATION_PROGRESS -> {
                // Builds a two-line text: a fixed app version followed by the int stored under the
                // VERSION_NAME key, which is 0 if that key was never written.
                val text = "App Version: 1619\nMigration Version: " +
                        commandHelper.prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0)
                commandHelper.dialogHost.showDialog { TextDialog(it, "Migration Progress", text) }
            }

            SecretCommandType.RESET_ICON_VOTING -> {
                // All three voting keys are removed in one edit block, so voting state is reset
                // together.
                prefs.edit {
                    remove("dralalio.launcher.key.ANYCON_VOTING_VOTES")
                    remove("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE")
                    remove("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED")
                }
            }

            SecretCommandType.SHOW_WHATS_NEW_LIST -> {
                val whatsNewManager = GlobalContext.get().get<WhatsNewManager>()
                (commandHelper.dialogHost as DialogHostImpl).showCustom { WhatsNewListDialog(it, whatsNewManager) }
            }

            SecretCommandType.RUN_CLEANUP -> {
                get<CoroutineScope>().launch {
                    commandHelper.runCleanup()
                }
            }

            SecretCommandType.SEND_DEBUG_EVENT -> {
                // Uses the Context bound in Koin rather than the activity for the confirmation
                // toast.
                val appContext = get<Context>()
                Analytics.logEvent("debug_event")
                Toast.makeText(appContext, "✅ Sent \"debug_event\"", Toast.LENGTH_SHORT).show()
            }

            SecretCommandType.GET_DEVICE_UUID -> {
                val title = commandHelper.activity.getText(R.string.dialog_get_niagarald_uuid)
                // A missing registration is shown as the text "none" instead of failing.
                val registration = (GlobalContext.get().get<BackendClient>() as BackendClientImpl).getRegistration()
                val uuid = registration?.let { it.uuid.toString() } ?: "none"
                commandHelper.dialogHost.showDialog { TextDialog(it, title, uuid) }
            }

            SecretCommandType.EXPORT_DATA -> {
                (dataExporter as DataExporterImpl).export(dialogHost)
            }

            SecretCommandType.PREFER_EXTERNAL_PURCHASE -> {
                // The install-source check runs on IO. Play installs are refused with a localized
                // error; other installs toggle the preference and then refresh purchases so the
                // change takes effect.
                val installedFromPlay: Boolean = withContext(Dispatchers.IO) {
                    isInstalledFromPlayStore(context)
                }
                if (installedFromPlay) {
                    throw SecretCommandException(context.getString(R.string.command_not_allowed_from_google_play_versions))
                }
                toggleSetting(prefs.toggleBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false))
                (purchaseManager as PurchaseManagerImpl).refreshPurchases()
            }

            SecretCommandType.CONSUME_PURCHASES -> {
                val manager = purchaseManager as PurchaseManagerImpl
                // Runs on the purchase manager's own scope, so the command returns before
                // consumption finishes; acknowledgement below works the same way.
                manager.scope.launch {
                    manager.consumeAllPurchases()
                }
            }

            SecretCommandType.ACKNOWLEDGE_PURCHASES -> {
                val manager = purchaseManager as PurchaseManagerImpl
                manager.scope.launch {
                    manager.acknowledgeAllPurchases()
                }
            }

            SecretCommandType.SHOW_ACCOUNT_INFO -> {
                commandHelper.showAccountInfo()
            }

            SecretCommandType.REGISTER_DEVICE -> {
                (backendClient as BackendClientImpl).register(false)
            }

            SecretCommandType.SHOW_SYNC_STATUS -> {
                commandHelper.showSyncStatus()
            }

            SecretCommandType.SHOW_TOKEN -> {
                // Reads the token from a file in the activity's files directory. Any read error is
                // reported and the return exits executeCommand without showing a dialog.
                val file = File(commandHelper.activity.filesDir, "niagarald_data")
                val token = try {
                    readFileContent(file)
                } catch (e: Exception) {
                    commandHelper.errorReporter.report(e)
                    return
                }
                commandHelper.dialogHost.showDialog { TextDialog(it, "Token", token) }
            }

            SecretCommandType.REFRESH_CONTACTS -> {
                (get<ContactsRepository>() as ContactsRepositoryImpl).reload(false)
            }

            SecretCommandType.USAGE_ACCESS -> {
                UsageAccessDialog(homeActivity, get<UsageAccess>(), get<ErrorReporter>())
            }

            SecretCommandType.TOGGLE_SET_LAUNCHER_PROMPT -> {
                // Reads the suppression flag and writes its negation. Listeners are then notified
                // from last to first with the current default-launcher state and the new
                // suppression state.
                val state = get<DefaultLauncherState>() as LauncherPromptManager
                val key = "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT"
                val newValue = !state.prefs.getBoolean(key, false)
                val preferences = state.prefs
                if (newValue != preferences.getBoolean(key, false)) {
                    preferences.putBooleanAndApply(key, newValue)
                    val listeners = state.listeners.items
                    for (i in listeners.size - 1 downTo 0) {
                        (listeners[i] as PromptListener).onPromptChanged(state.isDefaultLauncher, state.isPromptSuppressed())
                    }
                }
            }

            SecretCommandType.WIDGET_WIDTH -> {
                // Accepts one or two parameters: a width, and optionally "l". Example: ["300","l"]
                // sets bit 0x40 on every widget with width 300, while ["300"] clears that bit with
                // the same width. A width that is not an integer throws.
                val size = parameters.size
                if (size !in 1..2) {
                    throw SecretCommandException("Command requires 1 or 2 parameters")
                }
                val large = parameters.size == 2 && parameters[1] == "l"
                val width = parameters[0].toIntOrNull()
                    ?: throw SecretCommandException("Invalid widget width")
                val widgetHostManager = get<WidgetHostManager>()
                for (widget in (widgetRepository as WidgetRepositoryImpl).widgetState.widgets) {
                    // Bit 0x40 is set for "l" and cleared otherwise
                    val flags = if (large) widget.flags or 0x40 else widget.flags and 0x40.inv()
                    widgetHostManager.updateWidget(widget, flags = flags, width = width)
                }
            }

            SecretCommandType.WIDGET_PADDING -> {
                // Both parameters must parse as integers. Example: ["24","180"] sets the layout's
                // top padding to 24 and then updates every widget's height to 180.
                if (parameters.size != 2) {
                    throw SecretCommandException("Command requires exactly 2 parameters")
                }
                val topPadding = parameters[0].toIntOrNull()
                    ?: throw SecretCommandException("Invalid top padding")
                val height = parameters[1].toIntOrNull()
                    ?: throw SecretCommandException("Invalid widget height")
                val widgetLayout = get<WidgetLayout>()
                val widgetHostManager = get<WidgetHostManager>()
                (widgetLayout as WidgetLayoutImpl).setTopPadding(topPadding)
                val widgets = (widgetRepository as WidgetRepositoryImpl).widgetState.widgets
                (widgetHostManager as WidgetHostManagerImpl).updateWidgets(widgets) { widget ->
                    widgetHostManager.updateWidget(widget, height = height)
                }
            }

            SecretCommandType.DEV_TOOLS -> {
                val deps = get<DevToolsDependencies>()
                // Constructing the window is the whole action; its dependencies come from one
                // Koin-provided bundle.
                DevToolsWindow(
                    deps.context,
                    deps.scope,
                    deps.prefs,
                    deps.dialogHost,
                    deps.errorReporter
                )
            }

            SecretCommandType.TOGGLE_DEBUG_OVERLAY -> {
                // Flips the overlay flag, then calls onChanged on each listener from last to
                // first.
                val overlay = debugOverlay as DebugOverlayImpl
                overlay.enabled = !overlay.enabled
                val listeners = overlay.listeners.items
                for (i in listeners.size - 1 downTo 0) {
                    (listeners[i] as DebugOverlayListener).onChanged()
                }
            }

            SecretCommandType.SHOW_COMMAND_LIST -> {
                // The list dialog receives this helper as well.
                dialogHost.showDialog { CommandListDialog(it, this) }
            }

            SecretCommandType.RELOAD_WIDGETS -> {
                val repository = widgetRepository as WidgetRepositoryImpl
                repository.scope.launch {
                    repository.reloadWidgets()
                }
            }

            SecretCommandType.LOCK_SCREEN_WORKAROUND -> {
                // Toggles a preference held by the lock screen helper's own prefs, not the
                // injected SharedPreferences.
                toggleSetting(
                    (get<LockScreenHelper>() as LockScreenHelperImpl).prefs
                        .toggleBooleanPreference("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", false, false)
                )
            }

            SecretCommandType.DISABLE_EDIT_MODE -> {
                settings.setEditMode(false)
            }

            SecretCommandType.ENABLE_CLOSE_APP_ANIMATION -> {
                // The stored key blocks the animation, so the toast shows the inverse. Example: if
                // toggleBoolean returns true, blocking is on and the toast reads disabled.
                toggleSetting(!prefs.toggleBoolean("dralalio.launcher.key.BLOCK_APP_CLOSE_ANIMATION", false))
            }

            SecretCommandType.RESET_LAYOUT -> {
                get<LayoutResetter>().reset(settings, false)
            }

            SecretCommandType.IMPORT_SHORTCUTS -> {
                val shortcuts = (get<ShortcutSource>() as ShortcutSourceImpl).loadShortcuts()
                val importer = get<ShortcutImporter>()
                (importer as ShortcutImporterImpl).import(shortcuts)
            }

            SecretCommandType.RUN_SELF_TEST -> {
                get<CoroutineScope>().launch {
                    commandHelper.runSelfTest()
                }
            }

            SecretCommandType.OPEN_WIDGET_PICKER -> {
                val widgetPanel = settings.homeView.widgetPanel
                // Builds an event with code 4 from the panel's factory and posts it on the panel
                // repository's event stream.
                val event = widgetPanel.eventFactory.create(4)
                (widgetPanel.widgetRepository as WidgetRepositoryImpl).events.post(event)
            }

            SecretCommandType.CALENDAR_DIRECTLY -> {
                toggleSetting(prefs.toggleBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false))
            }

            SecretCommandType.ARCADE -> {
                // Comparing with == true means a null remote value still allows the game; only an
                // explicit true shows the closed toast and stops.
                if (get<PreferenceSource>().getBoolean("disallow_arcade_game_secret_cmd") == true) {
                    Toast.makeText(context, R.string.arcade_closed, Toast.LENGTH_LONG).show()
                    return
                }
                val deps = get<ArcadeDependencies>()
                ArcadeGame(
                    homeActivity,
                    deps.scope,
                    deps.prefs,
                    deps.dialogHost,
                    deps.errorReporter,
                    deps.analytics,
                    deps.remoteConfig,
                    deps.haptics
                )
            }

            SecretCommandType.RESET_BACKUPS -> {
                val resetManager = get<ResetManager>()
                (resetManager.dialogHost as DialogHostImpl).showCustom { ResetDialog(it, resetManager) }
            }

            SecretCommandType.RESET_USAGE_DATA -> {
                // Both usage-data commands first require wellbeing opt-in, showing a toast and
                // returning otherwise.
                if (!(get<WellbeingProgram>() as WellbeingProgramImpl).isOptedIn()) {
                    Toast.makeText(
                        context,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val usageTracker = get<UsageDataTracker>()
                // Replaces the stored usage data with its cleared copy.
                usageTracker.store.update(true) { data -> data.cleared() }
            }

            SecretCommandType.SYNC_USAGE_DATA -> {
                if (!(get<WellbeingProgram>() as WellbeingProgramImpl).isOptedIn()) {
                    Toast.makeText(
                        context,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Syncs only on Android Q or later with usage access granted; otherwise nothing
                // happens and no message is shown.
                if (Sdk.isAtLeastQ && (get<UsageAccess>() as UsageAccessImpl).hasPermission()) {
                    get<UsageDataTracker>().syncNow()
                }
            }

            SecretCommandType.CLEAR_SUGGESTIONS -> {
                get<SuggestionsRepository>().clear()
            }

            SecretCommandType.SHIFT_WALLPAPER -> {
                toggleSetting(prefs.toggleBoolean("dralalio.launcher.key.SHIFT_WALLPAPER", false))
            }

            SecretCommandType.SHOW_LOCATION_INFO -> {
                commandHelper.showLocationInfo()
            }

            SecretCommandType.IMPORT_TODAY_EVENTS -> {
                val eventStore = get<EventStore>()
                val calendar = Calendar.getInstance()
                // now is captured before clearTime() runs, so the imported range ends at the
                // moment of the call and starts at the calendar's cleared time.
                val now = calendar.timeInMillis
                calendar.clearTime()
                val from = calendar.timeInMillis
                (eventStore as EventStoreImpl).importRange(TimeRange(from, now))
            }

            SecretCommandType.CLEAR_EVENTS -> {
                (get<EventStore>() as EventStoreImpl).clear()
            }

            SecretCommandType.SHOW_WORK_SECTION -> {
                // Refuses to toggle unless a work profile exists; note that this toggle defaults
                // to true when the preference is unset.
                if (!(get<ProfileManager>() as ProfileManagerImpl).hasWorkProfile()) {
                    throw SecretCommandException("You need to have a work profile to use this command")
                }
                toggleSetting(prefs.toggleBoolean("dralalio.launcher.key.SHOW_WORK_SECTION", true))
            }

            SecretCommandType.CREATE_SHORTCUT -> {
                // Parameters are joined with dots to rebuild the command string, e.g. ["a","b"]
                // becomes "a.b".
                createShortcut(parameters.joinToString("."))
            }

            SecretCommandType.SHARE -> {
                // The shared command must be non-empty and resolvable through SecretCommand.find
                // before the share link and chooser are built.
                val commandString = parameters.joinToString(".")
                if (commandString.isEmpty()) {
                    throw SecretCommandException("You need to provide a command to share", null)
                }
                if (SecretCommand.find(commandString, backendClient) == null) {
                    throw SecretCommandException("The command \"$commandString\" which you want to share is invalid", null)
                }
                val link = "https://share.example/" + "c/$commandString"
                val title = "/$commandString"
                // A plain-text ACTION_SEND carrying the link as text and "/command" as title,
                // wrapped in a chooser that uses that title.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TITLE, title)
                intent.putExtra(Intent.EXTRA_TEXT, link)
                startActivitySafely(Intent.createChooser(intent, title), context, null)
            }
        }
    }

    /**
     * Entry point for a command typed or received as a string. Unknown strings show
     * UnknownCommandDialog and stop there. Known ones go through rn, with confirmation decided by
     * confirmationKey.
     */
    suspend fun executeNamedCommand(
        command: String,
        confirmationKey: Int?
    ) {
        // Resolution depends on backendClient as well as the string, so the same text can be found
        // or not depending on that client.
        val secretCommand = SecretCommand.find(command, backendClient)
        if (secretCommand == null) {
            dialogHost.showDialog { UnknownCommandDialog(it, command) }
            return
        }

        // Confirmation is skipped only if the key matches this command and the stored key
        val askConfirmation = confirmationKey == null ||
                Objects.hash(command, getSkipConfirmationKey()) != confirmationKey
        // Because the hash covers both the command string and the stored key, a key made for one
        // command never skips confirmation for a different command.
        rn(secretCommand, askConfirmation)
    }

    /**
     * Only shows a toast for the given state; it changes no setting itself.
     */
    fun toggleSetting(targetOn: Boolean) {
        Toast.makeText(
            context,
            if (targetOn) {
                "✅ ${context.getString(R.string.state_enabled)}"
            } else {
                "❌ ${context.getString(R.string.state_disabled)}"
            },
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Rejects an empty string and strings that SecretCommand.find cannot resolve, each with its
     * own SecretCommandException message.
     */
    suspend fun createShortcut(commandString: String) {
        if (commandString.isEmpty()) {
            throw SecretCommandException("You need to provide a command to create a shortcut for", null)
        }

        val command = SecretCommand.find(commandString, backendClient)
        if (command == null) {
            throw SecretCommandException("The command \"$commandString\" for which you want to create a shortcut is invalid", null)
        }

        require(false)
    }

    /**
     * Returns the stored key, or creates a random UUID, saves it and returns it. Later calls
     * therefore return the same value until the preference is cleared.
     */
    fun getSkipConfirmationKey(
    ): String {
        val key = "dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY"
        return prefs.getString(key, null)
                ?: UUID.randomUUID().toString()
                    .also {
                        prefs.edit { putString(key, it) }
                    }
    }

    /**
     * Pins Koin lookups for this component to the global container used throughout this class.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
