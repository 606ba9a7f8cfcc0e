package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Routes entry actions (uninstall or shortcut validation), drives hiding of the private space
 * through a shared timer and the bridge, and records item usage with analytics throttled to once a
 * minute per entry.
 */
class PrivateSpaceController constructor(
    val context: Context,
    val scope: CoroutineScope,
    sp: SharedPreferences,
    val flow: ActionDispatcher7,
    private val logger: AccessibilityNode,
    private val repository: EventDispatcher2,
    private val launcherConfig: LauncherConfig,
    private val privateSpaceDelegate: ValidityChecker,
    private val packageManager: PackageManagerHelper,
    val errorReporter: AnimationConfig,
    val toaster: Toaster,
    private val userManager: LazyValue<Any?>,
    val clock: UserProfileService,
    val prefsStore: ActivityIconSource,
    val scheduler: DraftStore,
    private val shortcutHelper: ActionSink,
    private val navigator: Presenter2,
    private val eventBus: ClipboardStore,
    choreographer: FrameTicker,
    val bridge: LazyValue<Any?>
) : ItemBinder(), EntryActionHandler {

    /**
     * Holds the entry last passed to reportUsage; as a lateinit, reading it before the first
     * reportUsage call throws.
     */
    private lateinit var stateHolder: AppEntry

    /** Where ShortcutAction2.bindView registers a shortcut's package before it starts it (its key is the sink). */
    @JvmField val info = PinnedShortcutSink.Holder(PinnedShortcutSink())

    /**
     * What starts a pinned shortcut (ShortcutAction2's action type 0): the container's ShortcutHolder, looked up when
     * read, since the holder is built (through the usage tracker and the search screen) from this controller.
     */
    val shortcutHolder: ShortcutHolder
        get() = CoroutineLauncher.getScope(this).resolve(ClassLookup.of(ShortcutHolder::class.java), null, null) as ShortcutHolder
    /**
     * Shared by doSetHidePrivateSpace and collectHideState: a hide request starts it, and a failed
     * user lookup stops it.
     */
    private val timer = FrameRunnable(24, choreographer, scope)

    /**
     * Backed by the given SharedPreferences under this key, so each read and write goes through
     * the preferences, with false when unset.
     */
    var shouldHidePrivateSpace: Boolean by sp.booleanPref("dralalio.launcher.key.HIDE_PRIVATE_SPACE", false)

    /**
     * FilterItem uninstalls the app in its url, ShortcutAction2 goes to the delegate's validation,
     * and any other entry reports itself as unhandled.
     */
    suspend fun handleAction(entry: AppEntry) = when (entry) {
        is FilterItem -> doUninstallApp(entry.url)
        is ShortcutAction2 -> privateSpaceDelegate.validateShortcut(entry)
        else -> entry.reportUnhandled()
    }

    fun launchHideUpdate(hide: Boolean?, userHandle: UserType) {
        // Each call starts its own coroutine and returns at once, so callers do not wait for the
        // update.
        scope.launch { doSetHidePrivateSpace(hide, userHandle) }
    }

    private suspend fun doSetHidePrivateSpace(
        hide: Boolean?,
        userHandle: UserType
    ) {
        // Only an explicit true starts the timer; false and null go straight to the user lookup.
        if (hide == true) {
            // The blur event is posted only when the current screen state's blendInUser is this
            // handle; a null state skips it.
            if ((flow as ScreenTracker).getScreenState()?.blendInUser == userHandle) {
                eventBus.loadKeyWithFiltered(FastBlurView(userHandle))
            }
            timer.start()
        }
        // A null user stops the timer, undoing the start above; otherwise hide, null included, is
        // passed to the bridge for that user.
        val user = userManager.handleScreenEvent(userHandle)
        if (user != null) {
            bridge.incrementCounter(user, hide)
        } else {
            timer.stop()
        }
    }

    fun doUninstallApp(data: AppInfo) {
        val packageNameUri = Uri.parse("package:${data.componentName.packageName}")
        // setData replaces the constructor's URI with a fragment form, e.g. package com.example
        // and class com.example.Main give package:com.example#com.example.Main; EXTRA_USER targets
        // the app's profile and NEW_TASK allows a non-Activity context.
        try {
            @Suppress("DEPRECATION")
            context.startActivity(
                Intent(Intent.ACTION_DELETE, packageNameUri)
                    .setData(
                        Uri.fromParts(
                            "package",
                            data.componentName.packageName,
                            data.componentName.className
                        )
                    )
                    .putExtra(Intent.EXTRA_USER, data.userHandle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // Fall back to the plain uninstall action.
            try {
                // The fallback drops the class and user extra; only its failure reaches the error
                // reporter, the first one is swallowed.
                context.startActivity(
                    Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageNameUri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                errorReporter.reportError(e)
            }
        }
    }

    /**
     * Analytics fire at most once per 60 s per entry, but persistUsage runs on every call.
     */
    fun reportUsage(screen: ScreenType2, stateHolder: AppEntry, item: ViewItem) {
        this.stateHolder = stateHolder
        val isInputText = item is InputMarker
        val isShortcut = item is ActionItem
        val isWidget = item is AppWidgetItem
        // Kind 12 is only passed to persistUsage; kind 9 only picks an analytics event, so a
        // kind-9 widget also logs open_item.
        val isSpotifyWidget = item is AppWidgetItem && item.kind == 12
        val isSpotifySection = item is AppWidgetItem && item.kind == 9
        val current = System.currentTimeMillis()
        // timestamp holds the next allowed log time: a call at 1000 with timestamp 0 logs and sets
        // 61000, a call at 30000 skips, one at 61000 logs again.
        if (current >= stateHolder.timestamp) {
            stateHolder.timestamp = current + 60000L
            if (isShortcut) Analytics2.logEvent(
                "open_action_item")
            if (isSpotifySection) Analytics2.logEvent(
                "open_media_section_item")
            if (isWidget) Analytics2.logEvent(
                "open_item")
        }
        // Runs on launcherConfig's scope with the same time that drove the throttle check.
        launcherConfig.scope.launch {
            persistUsage(
                stateHolder = stateHolder,
                launcherConfig = launcherConfig,
                screen = screen,
                timeStamp = current,
                isShortcut = isShortcut,
                isInputText = isInputText,
                isSpotifyWidget = isSpotifyWidget
            )
        }
    }

    companion object {
        /**
         * Registers two screen-config callbacks on flow, the first stopping the private timer and
         * the second starting it.
         */
        suspend fun collectHideState(controller: PrivateSpaceController) {
            (controller.flow).loadScreenConfig { _ ->
                controller.timer.stop()
            }
            (controller.flow).loadScreenConfig { _ ->
                controller.timer.start()
            }
        }
    }
}
