package app.core

import dralalio.launcher.weather.location.NoLocationException

import com.google.android.material.switchmaterial.SwitchMaterial

import androidx.appcompat.widget.AppCompatImageView
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The suspend lambdas that Java code builds under this name, a body per kind (what each captures, then
 * the completion, unused, then the kind); each runs as a function of (receiver, continuation).
 */
class SuspendBlockCoroutine private constructor(private val captured: Array<out Any?>, private val kind: Int) : SuspendFunction {

    /** Kind 5: the contact search dialog's callback when its toggle stays as it was (SearchSettingsAction). */
    constructor(flag: Boolean, holder: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(arrayOf(flag, holder), kind)

    /** Kind 24: fills an app shortcut row's icon (ActionDispatcher8). */
    constructor(first: Any?, second: Any?, third: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(arrayOf(first, second, third), kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun run(): Any? {
        when (kind) {
            5 -> requestContactsPermission(captured[1] as ChannelHolder, captured[0] as Boolean)
            24 -> {
                val action = captured[0] as ShortcutAction2
                (captured[2] as AppCompatImageView).setImageDrawable(action.createIcon((captured[1] as View).context, false) as android.graphics.drawable.Drawable?)
            }
        }
        return kotlin.Unit
    }

    /** Sets the switch after a short delay. */
    private suspend fun setSwitchAfterDelay(switch: SwitchMaterial, checked: Boolean) {
        delay(800.milliseconds)
        switch.isChecked = checked
    }

    /** Requests the current location with priority 104 or 102; a missing permission fails with [NoLocationException]. */
    private suspend fun loadLocationFlag(location: LocationClient, flag: Boolean): Any? =
        suspendCancellableCoroutine { cont ->
            val tokenSource = TokenSource(7, 0.toByte())
            val stage = if (flag) 104 else 102
            try {
                val task = location.getCurrentLocation(stage, tokenSource.token as CancelToken)
                val listener = SuccessListener(29, ResumeCallback(cont, 0))
                val executor = ListenerExecutors.DEFAULT
                task.addOnSuccessListener(executor, listener)
                task.addOnFailureListener(executor, ResumeOnFailure(cont))
            } catch (e: SecurityException) {
                // The success and failure listeners are never attached here, so this is the only
                // resume on this path.
                cont.resumeWith(Result.failure(NoLocationException(cause = e)))
            }
            // Registered on every path, including the SecurityException one, so cancelling the
            // coroutine also cancels the token source.
            cont.invokeOnCancellation { CancelHandler(5, tokenSource).invoke(it) }
        }

    private suspend fun updateHeadingFlag(view: MediaSectionHearingAids, flag: Boolean) {
        view.shouldShowMediaSection(flag)
    }

    /** Refreshes the prompt when asked to and notification dots are off; otherwise sets the settings flag. */
    private suspend fun refreshPromptState(dialog: PromptDialog, flag: Boolean) {
        // 1L shl 4 is 16.
        if (flag && !(dialog.owner as NotificationDotsManager).isNotificationDotsEnabled()) dialog.refresh() else (dialog.settings as OnboardingController).setFlag(true, 1L shl 4)
    }

    /** Restarts the scroll animation at a fixed interval until cancelled; a running animation is stopped on the way out. */
    private suspend fun syncScrollbar(bar: ScrollHintBar, pressed: Boolean) {
        val state = bar.animation
        if (!pressed) return
        // delayForSnapping only ends by cancellation or an exception, so this finally is where a
        // still-running animation is stopped and the offset reset to 0.
        try { delayForSnapping(bar, state) } finally {
        if (state.running) {
            state.cancel()
            bar.offset = 0f
            bar.applyOffset()
        }
    }
    }

    private suspend fun delayForSnapping(bar: ScrollHintBar, state: ScrollAnimation) {
        delay(ScrollHintBar.INITIAL_DELAY)
        // This loop never ends on its own; it stops only when the calling coroutine is cancelled.
        while (true) {
            // The animation is not restarted while the user is touching or scrolling; the interval
            // still elapses.
            if (!bar.isTouching && !bar.isScrolling) {
                state.velocity = 0f
                state.startValueSet = true
                // The start value is eight steps, so a step of 2f starts the animation at 16f.
                state.value = bar.step * 8f
                state.start()
            }
            delay(ScrollHintBar.REPEAT_INTERVAL)
        }
    }

    private suspend fun requestContactsPermission(holder: ChannelHolder, flag: Boolean) {
        if (flag) {
            (holder.permissions as PermissionRequester).checkPermission(android.Manifest.permission.READ_CONTACTS)
        }
    }

    /** Emits false when disabled; otherwise prepares first and then emits true. */
    private suspend fun runDelayedBinding(m: DelayedBinding, flag: Boolean) {
        val target = m.target as FlagState
        if (!flag) {
            target.emit(false)
            return
        }
        (m.preparer as Preparer).prepare()

        // true is emitted only after prepare() returns.
        target.emit(true)
    }

    /** Retries the shortcut check once after a delay, then either migrates or reports the loaded shortcuts. */
    suspend fun shortcutLoop(lr: ShortcutsSync) {
        val migratedPref = lr.migratedPref
        val ready = withContext(Dispatchers.Default, ShortcutCheckTask(lr, null, 1)) as Boolean
        if (!ready) {
            delay(ShortcutsSync.RETRY_DELAY)
            // When the second check also fails, neither migration nor shortcut loading runs.
            if (!(withContext(Dispatchers.Default, ShortcutCheckTask(lr, null, 0)) as Boolean)) return
        }
        if (!(migratedPref.get() as Boolean)) {
            val deps = lr.migrationDeps
            val migration = ShortcutMigration(deps.context, deps.database, deps.shortcuts, deps.apps, deps.users)
            // The pref is set only when migration succeeds, so a failed migration runs again on
            // the next call; this call never loads shortcuts.
            if (migration.run()) migratedPref.set(true)
            return
        }
        val source = lr.shortcutSource
        val query = LauncherShortcutQuery(5, source.launcherApps, source.user)
        val set = withContext(Dispatchers.IO, LoadShortcutsTask(query, null, 10)) as Set<*>
        // An empty set is neither logged nor reported.
        if (set.isNotEmpty()) {
            AppLog.logger.log("onNougatShortcutsChanged: %s", set)
            lr.shortcutChanges.onChanged(set)
        }
    }

    private suspend fun clearNougatPrefs(reset: PreferenceReset, flag: Boolean) {
        if (reset.isDone || !flag
            || reset.prefs.sharedPreferences.getString("dralalio.launcher.key.sbg36J6Xtn", null) == null
            || (reset.session as PurchaseManager).status.isActive
        ) return
        delay(1.seconds)
        (reset.textController as TextModeController).setMode(2)
        reset.appState.selectionPref.set(null)
        with(reset.appState) { restore(this.defaultSelection()) }
        CacheCleaner.clear(reset.cache, null)
        reset.scheduler.cancelAll()
        // Removing the key makes the null check above return early on later calls.
        reset.prefs.sharedPreferences.edit()
            .putString("dralalio.launcher.key.sbg36J6Xtn", null).apply()
        reset.finish(true)
    }

    private suspend fun runSurveyFlow(c: UsageBreakerSurvey) {
        val enabled = c.repository.getBoolean(
            "usage_breaker_survey_enabled"
        ) == true
        // The survey's own eligibility (its usage trigger and favorites) is the usage rule here.
        val eligible = c.eligible
        c.eligible = enabled && eligible &&
                !c.hasCompletedSurvey
        c.eventBus.updateSubscription(
            MessageKey.USAGE_BREAKER_SURVEY, c
        )
    }
}
