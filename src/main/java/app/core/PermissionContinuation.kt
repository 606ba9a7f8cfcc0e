/*
 * Wraps one of seven actions as a no-argument suspend function, picked by caseIndex and cast from
 * the untyped receiver. The label-taking constructors build case 1, a color lookup, and the
 * completion-taking forms drop their extra argument.
 */
package app.core

import android.content.Context
import kotlin.Unit

internal class PermissionContinuation(
    val receiver: Any?,
    val caseIndex: Int
) : suspend () -> Any? {
    /**
     * Sets label after the primary constructor has run its zero initializer, so case 1 reads the
     * given id.
     */
    constructor(label: Int, context: Context) : this(context, 1) {
        this.label = label
    }

    /** The forms its compiled callers use, with the completion they pass (none is kept). */
    constructor(receiver: Any?, completion: Any?, caseIndex: Int) : this(receiver, caseIndex)

    constructor(label: Int, context: Context, completion: Any?) : this(label, context)

    /**
     * A receiver of the wrong type for its case throws ClassCastException at the cast.
     */
    override suspend fun invoke(): Any? = when (caseIndex) {
        0 -> {
            (receiver as AnalyticsConsentOwner).analyticsConsent.let {
                val analytics = it as AnalyticsConsentManager
                analytics.updateAnalyticsAsync(true)
            }
            Unit
        }
        1 -> {
            val context = receiver as Context
            context.getColor(label)
        }
        2 -> (receiver as SuspendStep).invoke()
        3 -> {
            val screen = receiver as HomeFeaturesScreen
            val deviceInfo = screen.deviceInfoProvider as DeviceInfoProvider
            // Tablets set the lock-screen action directly; other devices update uiState through
            // BatchSettings instead.
            if (deviceInfo.getDeviceInfo().isTablet) {
                val controller = screen.lockScreenSettings as LockScreenActionController
                controller.setLockScreenAction(true)
            } else {
                BatchSettings.update(
                    screen.uiState,
                    ScreenAction(14, screen)
                )
            }
            Unit
        }
        4 -> {
            (receiver as PermissionRequester2).let {
                PermissionRequester2.request(it)
            }
            Unit
        }

        5 -> {
            (receiver as RateAppPrompt).let {
                RateAppPrompt.requestReviewFlow(it)
            }
            Unit
        }
        else -> (receiver as PermissionHolder).hasUsageStatsAccess.let {
            val requester = it as PermissionRequester
            requester.isGranted("android.permission.ACCESS_COARSE_LOCATION")
        }
    }

    // Color resource id read by case 1.
    var label: Int = 0
}
