/*
 * Keeps the launcher's lock-screen gesture action in step with its stored settings and locks the
 * screen on request. The constructor reads the enabled and workaround flags, then listens to both
 * preference changes and onboarding events so the flags and the inherited doubleTapEnabled stay
 * current. setLockScreenAction runs a permission flow through the app scope and writes the outcome
 * to preferences, which then reaches onSharedPreferenceChanged. performLockScreen uses the shell
 * path when the workaround is on, otherwise the accessibility service, and falls back to
 * setLockScreenAction or a dialog when neither can lock.
 */
package app.core

import app.core.OnboardingRepository as OnboardingStateHolder
import app.core.SettingsChangeEvent as OnboardingEvent
import app.core.writeBoolean as setBoolean
import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.lock_screen.LockScreenService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LockScreenActionController(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val stateHolder: OnboardingStateHolder,
    private val scope: AppScope,
    private val featureScheduler: FeatureScheduler,
) : GestureSettingsImpl(), SharedPreferences.OnSharedPreferenceChangeListener, PermissionChecker, OnboardingEventListener,
    LockScreenHelperImpl {

    /** The preferences that hold the action's settings (the lock screen workaround command toggles one here). */
    override val prefs: SharedPreferences get() = preferences

    /**
     * Read once at construction, so a later change to the flag is not seen by this instance.
     */
    private val featureEnabled = FeatureFlags.lockScreenAction

    /**
     * Whether the screen is locked through the accessibility service (the feature's flag); without it only the
     * shell workaround locks, which needs root, as the settings row's summary tells.
     */
    @JvmField
    val hasRoot: Boolean = featureEnabled

    /**
     * The stored flag and device support must both hold. Only this class reassigns it, from
     * onboarding events and preference changes.
     */
    var lockScreenActionEnabled: Boolean = isLockScreenActionEnabled()
        private set(value) {
            field = value
            // The home's double tap (SectionScrollbar's tap detector, these gesture settings) acts while it is on.
            doubleTapEnabled = value
        }

    /**
     * Public and mutable, but refreshed from preferences whenever its key changes. It is false
     * when the key was never written.
     */
    @JvmField
    var useWorkaround: Boolean = preferences.getBoolean(USE_LOCK_SCREEN_WORKAROUND_KEY, false)

    /**
     * A property initializer sets the backing field without running the setter, so
     * doubleTapEnabled is copied here. Registration comes last so callbacks only ever see
     * initialised fields.
     */
    init {
        doubleTapEnabled = lockScreenActionEnabled
        preferences.registerOnSharedPreferenceChangeListener(this)
        stateHolder.register(this)
    }

    override fun onActionStateChanged(event: OnboardingEvent) {
        lockScreenActionEnabled = isLockScreenActionEnabled()
    }

    /**
     * The setting lists enabled services by flattened component name, and both the long and short
     * forms are checked. A null setting counts as disabled.
     */
    fun isAccessibilityServiceEnabled(): Boolean {
        val enabledServices = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        val expectedComponentName = ComponentName(context, LockScreenService::class.java)
        return enabledServices?.contains(expectedComponentName.flattenToString()) ?: false ||
                enabledServices?.contains(expectedComponentName.flattenToShortString()) ?: false
    }

    suspend fun setLockScreenAction(enable: Boolean) {
        // The lambda asks for the permission flow only when enabling while the service is still
        // off. Disabling, or enabling with the service already on, needs no prompt.
        when (scope.handleActionWithPermissions { enable && !isAccessibilityServiceEnabled() }) {
            PermissionResult.GRANTED -> {
                // Writes only when the stored value differs from the request.
                if (enable != preferences.getBoolean(LOCK_SCREEN_ACTION_ENABLED_KEY, false))
                    preferences.setBoolean(LOCK_SCREEN_ACTION_ENABLED_KEY, enable)

                if (useWorkaround)
                    preferences.storeBoolean(USE_LOCK_SCREEN_WORKAROUND_KEY, false, false)

                // After a grant, the user is sent to system settings whenever the service is off.
                if (!isAccessibilityServiceEnabled()) {
                    ensureAccessibilityEnabled()
                }
            }

            // Only an enable request is reverted. The remaining results leave preferences
            // untouched.
            PermissionResult.DENIED -> {
                if (enable)
                    preferences.setBoolean(LOCK_SCREEN_ACTION_ENABLED_KEY, false)
            }

            PermissionResult.DISMISSED, PermissionResult.DENIED_ONCE, PermissionResult.DENIED_PERMANENTLY_OR_NO_ACTIVITY -> {}
        }
    }

    private suspend fun ensureAccessibilityEnabled() {
        val shown = AccessibilityPrompter.showPrompt(
            context = context,
            scope = scope,
            featureScheduler = featureScheduler,
        )
        // Opens accessibility settings with LockScreenService's entry highlighted, and only if the
        // prompt was actually shown.
        if (shown) {
            val component = ComponentName(context, LockScreenService::class.java).flattenToString()
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            highlightSettingsEntry(intent, component)
            startActivitySafely(intent, context, null)
        }
    }

    fun isLockScreenActionEnabled(): Boolean {
        // The cast requires the state holder to also implement DeviceInfoProvider. Otherwise it
        // throws ClassCastException.
        return preferences.getBoolean(LOCK_SCREEN_ACTION_ENABLED_KEY, false) &&
                (stateHolder as DeviceInfoProvider).info.supported
    }

    /**
     * Returns true only when the screen was actually locked. Each failure path returns false after
     * its fallback.
     */
    suspend fun performLockScreen(enableWorkaround: Boolean): Boolean {
        if (useWorkaround) {
            // Sends the power key event through a shell instead of the accessibility service
            val cmdOutput = suspendCoroutine<ShellResult> { continuation ->
                val job = ShellJob()
                job.inputs.add(CommandInput(arrayOf("input keyevent 26")))
                job.task = Runnable { job.execute() }
                job.callbackExecutor = ShellDefaults.callbackExecutor
                job.resultCallback = ShellResultCallback { continuation.resume(it) }
                val onShell = ShellConsumer { shell -> job.runIn(shell) }
                val cachedShell = ShellSessions.cached()
                if (cachedShell != null) {
                    onShell.accept(cachedShell)
                } else {
                    ShellSession.EXECUTOR.execute { onShell.accept(ShellSessions.obtain()) }
                }
            }
            // Only exit code 0 counts as success. Otherwise it restarts the enabling flow when the
            // feature is on, or shows the failed-lock help dialog.
            if (cmdOutput.exitCode == 0) {
                return true
            } else if (featureEnabled) {
                setLockScreenAction(enableWorkaround)
            } else {
                scope.invokeAction { HelpAction.ShowDialog(HelpDialogType.LOCK_AUTOMATIC_FAILED) }
            }
            return false
        }

        if (!featureEnabled) return false

        // Null when no live service instance is held, even if the service is enabled in settings.
        val accessibilityService = LockScreenService.instance?.get()
        if (accessibilityService != null) {
            val lockPerformed = accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN)
            if (!lockPerformed) {
                Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
            }
            return lockPerformed
        } else if (isAccessibilityServiceEnabled()) {
            DialogHelper.showBrokenDialog(
                context,
                scope,
                title = R.string.accessibility_service_broken_title,
                text = R.string.accessibility_service_broken_text_explanation,
            ) { Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS) }
        } else {
            setLockScreenAction(enableWorkaround)
        }
        return false
    }

    /**
     * A null key matches neither branch, so neither field changes.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            LOCK_SCREEN_ACTION_ENABLED_KEY -> {
                lockScreenActionEnabled = isLockScreenActionEnabled()
            }

            USE_LOCK_SCREEN_WORKAROUND_KEY -> {
                useWorkaround = sharedPreferences.getBoolean(USE_LOCK_SCREEN_WORKAROUND_KEY, false)
            }
        }
    }

    companion object {
        const val LOCK_SCREEN_ACTION_ENABLED_KEY = "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED"
        const val USE_LOCK_SCREEN_WORKAROUND_KEY = "dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND"
    }
}
