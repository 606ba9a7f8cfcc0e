/*
 * Routes values from home screen flows to actions on HomeActivity, and the constructor's switchId
 * fixes which handler an instance runs. Handler 0 waits for layout, may play a theme transition,
 * clears the pending theme change flag and may schedule a rate prompt. Handler 1 toggles landscape
 * pinned items on the tile grid. Any other switchId treats values as HomeEvent and dispatches on
 * its ordinal to touch interception, panel expand or collapse, search focus, or a build details
 * dialog.
 */
package app.core

import android.view.inputmethod.InputMethodManager
import dralalio.launcher.theming.ThemeHost
import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

// One collector shared by several home screen flows; switchId picks the handler.
class RatePromptAction(val activity: HomeActivity, val switchId: Int) : ValueMapper {
    /**
     * The value must match the handler: Boolean for switchId 0 and 1, HomeEvent otherwise, or the
     * cast throws ClassCastException.
     */
    override suspend fun map(it: Any?) {
        when (switchId) {

            0 -> runRatePrompt(it as Boolean)
            1 -> {
                val showPortraitLandscape = it as Boolean
                val tileGridController = activity.tileGridController
                // Rebuilding only on a real change avoids a relayout when the flow repeats the
                // same value.
                if (tileGridController.showLandscapePinnedItems != showPortraitLandscape) {
                    tileGridController.showLandscapePinnedItems = showPortraitLandscape
                    tileGridController.rebuildSearchAndPagerHeight()
                }
            }

            else ->
                when ((it as HomeEvent).ordinal) {
                    0 -> activity.tileGridController.recyclerView.requestDisallowInterceptTouchEvent(true)
                    1 -> activity.tileGridController.recyclerView.requestDisallowInterceptTouchEvent(false)
                    2 -> if (!activity.isPanelExpanded) {
                        (activity.panelController.behavior as SlidingBehavior).expand(1)
                    }
                    // Collapse runs only while expanded and while panelState is not 1.
                    3 -> if (activity.isPanelExpanded && activity.panelState != 1) {
                        (activity.panelController.behavior as SlidingBehavior).collapse(1)
                    }
                    // Resets the grid scroll, then focuses the search field before asking for the
                    // keyboard, since showSoftInput targets the focused view.
                    4 -> {
                        activity.tileGridController.recyclerView.resetScroll()
                        val searchController = activity.searchController
                        val target = searchController.searchField
                        target.requestFocus()
                        searchController.owner.inputMethodManager
                                .showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
                    }
                    5 -> {
                        // BuildDetails is resolved from Koin each time this event arrives.
                        val details = activity.get<BuildDetails>()
                        BuildDetailsDialog(activity, details.applicationId, details.versionName,
                                details.versionCode, details.buildType,
                                details.flavor, details.commitHash,
                                details.buildDate)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
        }
    }

    /** The map as Java streams call it, with their continuation. */
    override fun map(value: Any?, continuation: Continuation2): Any? =
        suspend { map(value) }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun runRatePrompt(it: Boolean) {
        // A false value does nothing.
        if (!it) return
        awaitLayout(activity.rootView2)
        activity.activityTracker.release()
        if (ThemeAnimationSupport.enabled) {
            val theme = activity.themeProvider as ThemeHost
            // Dark themes shade the base color into a lower tone range (0.5 to 0.6) than light
            // themes (0.7 to 0.8).
            val dimBy = when (theme.isDark) {
                false -> ToneRange(0.7, 0.8)
                true -> ToneRange(0.5, 0.6)
            }
            val startingAlpha = ColorShade.of(theme.palette.baseColor).withToneIn(dimBy).toInt()
            val animator = ThemeTransition.createAnimator(activity, activity.rootView2,
                    activity.get<AnimationConfig>(), startingAlpha)
            runAnimator(animator)
        }
        (activity.homeState as HomeUiState).themeChangePending.value = false
        val ratePrompter = activity.ratePrompter
        val probabilityToShowNewThemePrompt = activity.remoteConfig.getDouble("rate_prompt_themes_probability")
        val ratePromptTestInterval = 300.milliseconds
        val controller = ratePrompter as RatePromptController
        // The prompt is only scheduled if it was never shown and a random draw in [0, 1) is at or
        // below the remote probability. For example, with 0.25 about one call in four qualifies. A
        // probability of 0 or below never shows it.
        if (!controller.wasShown() && !(probabilityToShowNewThemePrompt <= 0.0) && Random.nextDouble() <= probabilityToShowNewThemePrompt) {
            // The prompt is launched in the controller's scope after the delay, so this method
            // returns without waiting for it.
            controller.scope.launch {
                delay(ratePromptTestInterval)
                controller.show()
            }
        }
    }
}
