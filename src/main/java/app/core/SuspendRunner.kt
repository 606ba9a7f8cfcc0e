package app.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit.DAYS
import kotlin.time.DurationUnit.MILLISECONDS
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SuspendRunner(
    rateTrigger: RateTrigger,
    rateTriggerPolicy: RateTriggerPolicy,
    val context: Context,
    @JvmField val preferences: SharedPreferences,
    private val remoteConfig: AppConfig2,
    private val reviewManager: ConsentSettings,
    override val scope: CoroutineScope,
    private val installChecker: ClockSource
) : ComponentStore(), DisplayMetricsProvider, RatePromptController {
    private val rateState: RatePromptTracker = RatePromptTracker(rateTriggerPolicy, rateTrigger, scope) { requestReviewFlow() }

    @JvmField val lazyReviewInfo: Lazy<ReviewManager> = lazy(LazyThreadSafetyMode.NONE) {
        ReviewManagerFactory.create(context)
    }

    /**
     * Returns without prompting whenever shouldShowRatePrompt() is true. The date is stored only
     * after the review flow is launched from an Activity (the context or the current one), so a failed request leaves the
     * 30-day interval unstarted.
     */
    suspend fun requestReviewFlow() {
        if (shouldShowRatePrompt()) return
        val shouldShow = reviewManager.requestConsent()
        if (shouldShow) {
            lazyReviewInfo.value
                .requestReviewFlow()
                .addOnCompleteListener { task ->
                    val activity = context as? Activity ?: ActivityTracker.currentActivity()
                    if (task.isSuccessful && activity != null) {
                        lazyReviewInfo.value
                            .launchReviewFlow(activity, task.result)
                            .addOnCompleteListener {
                                preferences.edit()
                                    .putLong(LAST_RATE_PROMPT_SHOWN_DATE, System.currentTimeMillis())
                                    .apply()
                            }
                    }
                }
        }
    }

    /** Whether the prompt is held back: shown lately, or not due (shouldShowRatePrompt's answer). */
    override fun wasShown(): Boolean = shouldShowRatePrompt()

    /** Asks for the review flow now (the home screen's theme change, RatePromptAction). */
    override suspend fun show() = requestReviewFlow()

    /**
     * Non-positive progress is ignored and values above 1 are clamped to 1. A tracking job is
     * launched only while rateState.job is null.
     */
    fun recordProgress(progress: Double) {
        if (shouldShowRatePrompt()) return
        if (progress <= 0.0) return
        // Keep the highest progress seen so far, clamped to [0, 1]
        val clampedProgress = progress.coerceIn(0.0..1.0)
        if (clampedProgress >= rateState.maxProgress) {
            rateState.maxProgress = clampedProgress
        }
        if (rateState.job == null) {
            rateState.job = rateState.scope.launch { rateState.trackProgress() }
        }
    }

    /**
     * Returns false only when 30 days have passed since the last stored prompt, the new-user block
     * does not apply, the app is not the default launcher and the remote show_rate_prompt flag is
     * true. Every other path returns true.
     */
    fun shouldShowRatePrompt(): Boolean {
        // With no stored date the default 0 puts the elapsed time far above the 30-day interval of
        // 2,592,000,000 ms.
        val lastDate = preferences.getLong(LAST_RATE_PROMPT_SHOWN_DATE, 0)
        val INTERVAL = INTERVAL_RATE_PROMPT.inWholeMilliseconds
        val elapsedTime = System.currentTimeMillis() - lastDate
        if (elapsedTime < INTERVAL) {
            // early return if not passed interval
            return true
        }

        with(reviewManager as LauncherPromptManager) {
            val firstStartTime = System.currentTimeMillis() - firstStartDate
            val daysSinceFirstStart =
                firstStartTime.coerceAtLeast(0).toDuration(MILLISECONDS)

            val timeSpan = remoteConfig
                .getInt(REMOTE_CONFIG_BLOCK_PROMPT_FOR_NEW_USERS_TIME_SPAN_DAYS)
                ?.toDuration(DAYS)
                ?: DEFAULT_BLOCK_PROMPT_FOR_NEW_USERS_TIME_SPAN_DAYS

            val willBlockNewUser = daysSinceFirstStart < timeSpan

            if (willBlockNewUser) {
                val showPromptForNewProUsers: Boolean = remoteConfig
                    .getBoolean(REMOTE_CONFIG_RATE_PROMPT_SHOW_TO_NEW_PRO_USERS)
                    ?: false

                val isNewInstall = (installChecker as LauncherSettingsHolder).getDeviceInfo().isNewInstall
                val shouldShowNewProUser = isNewInstall && showPromptForNewProUsers

                //If new Pro user and should show do NOT block
                //If not new userDo NOT block
                if (!shouldShowNewProUser) return true
            }

            val isDefault = isDefaultLauncher
            if (!isDefault) {
                if (remoteConfig.getBoolean(REMOTE_CONFIG_SHOW_RATE_PROMPT) == true) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Whether the selected icon pack is still usable: no pack (the default icons), a generated (Anycons, "~nld.") pack,
     * which the app draws itself, or a pack whose package is installed.
     */
    fun checkIconPack(packageName: String?): Boolean =
        packageName == null || packageName.startsWith("~nld.") || try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            false
        }

    /**
     * The suspend step that SuspendCallbackContinuation re-enters with a flag; no file shows its body (a guess, BRIEF
     * decision 5): it ends at once with Unit, so the frame is never suspended.
     */
    fun runSuspend(flag: Boolean, argument: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit

    companion object {
        private const val LAST_RATE_PROMPT_SHOWN_DATE = "dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE"
        private const val REMOTE_CONFIG_BLOCK_PROMPT_FOR_NEW_USERS_TIME_SPAN_DAYS =
            "block_prompt_for_new_users_time_span_days"
        private const val REMOTE_CONFIG_RATE_PROMPT_SHOW_TO_NEW_PRO_USERS = "rate_prompt_show_to_new_pro_users"
        private const val REMOTE_CONFIG_SHOW_RATE_PROMPT = "show_rate_prompt"
        private val DEFAULT_BLOCK_PROMPT_FOR_NEW_USERS_TIME_SPAN_DAYS = 1.days
        private val INTERVAL_RATE_PROMPT = 30.days
    }
}
