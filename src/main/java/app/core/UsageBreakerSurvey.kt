/*
 * Decides whether the usage breaker survey tip is offered, and runs that survey when the tip is
 * clicked. Eligibility is recomputed at construction and on each onComplete from the stored
 * completion flag, the usage listener's trigger and whether the favorite batch has items. Each
 * change is pushed through eventBus.updateSubscription. The card from buildSurveyTip either clears
 * eligibility on dismiss or launches runSurveyFlow, which stores completion.
 */
package app.core

import android.content.SharedPreferences
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.CardBuilder as DialogBuilder2
import app.core.CompletionListener as SearchSuggestionSource
import app.core.TipCard as CardModel

class UsageBreakerSurvey(
    private val scope: CoroutineScope,
    preferences: SharedPreferences,
    val repository: RemoteConfig,
    private val tailRepository: TailRepository,
    private val settings: BatchSettings,
    private val surveyRepository: SurveyRepository,
    private val usageEventListener: UsageEventListener,
    private val batchSource: BatchSource,
    val eventBus: EventBus,
    private val dialogBuilder: DialogBuilder2,
) : BatchActionProvider, SearchSuggestionSource {
    /**
     * Kept in the given preferences under this key and false by default; once true,
     * syncEligibility always yields false.
     */
    var hasCompletedSurvey by preferences.booleanPref("dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED", false)
    /**
     * Held in memory only, so a dismissed tip can turn eligible again on the next syncEligibility.
     */
    @JvmField var eligible = false

    init {
        // Runs asynchronously, so eligible reads false until this coroutine has finished.
        scope.launch { syncEligibility() }
    }

    override fun isEligible(key: MessageKey): Boolean {
        if (key == MessageKey.USAGE_BREAKER_SURVEY) return eligible

        throw IllegalArgumentException("Failed requirement.")
    }

    override fun onComplete() {
        scope.launch { syncEligibility() }
    }

    private suspend fun syncEligibility() {
        // Example: not completed and triggered, but no favorite items, gives false.
        if (hasCompletedSurvey
            || !usageEventListener.isTriggered
            || batchSource.favorite.items.isEmpty()
        ) {
            val eligible = false
            this.eligible = eligible
            // Published in both branches, so subscribers refresh even when the value is unchanged.
            eventBus.updateSubscription(MessageKey.USAGE_BREAKER_SURVEY, this)
            return
        } else {
            val eligible = true
            this.eligible = eligible
            eventBus.updateSubscription(MessageKey.USAGE_BREAKER_SURVEY, this)
        }
    }

    // The survey itself only runs when the first prompt was accepted; afterwards it is marked completed.
    suspend fun runSurveyFlow() {
        // The flag is the same pair of conditions syncEligibility checks, without the completion
        // flag.
        val shown = surveyRepository.syncAnswers(
            true,
            // Variant 4: the usage breaker survey's questions; the flag adds the continue question.
            DefaultLauncherPrompts(
                usageEventListener.isTriggered
                        && batchSource.favorite.items.isNotEmpty(),
                4,
            ),
        )
        if (!shown) return

        surveyRepository.syncAnswers(true, SurveyHandler())
        // Reached only after the second syncAnswers returns; if that call throws, completion stays
        // unset.
        hasCompletedSurvey = true
        eligible = false
        eventBus.updateSubscription(MessageKey.USAGE_BREAKER_SURVEY, this)
    }

    override fun buildSurveyTip(key: MessageKey, context: CardContext): CardModel? {
        if (key == MessageKey.USAGE_BREAKER_SURVEY) {
            return dialogBuilder.buildCard(
                context = context,
                messageId = R.string.wi_survey_usage_breaker_feedback_tip_message,
                iconId = R.drawable.ic_ip_act_survey,
                onDismiss = {
                    eligible = false
                    eventBus.updateSubscription(MessageKey.USAGE_BREAKER_SURVEY, this)
                },
                onClick = {
                    scope.launch { runSurveyFlow() }
                },
            )
        }

        // Any key other than USAGE_BREAKER_SURVEY is rejected, as in isEligible.
        throw IllegalArgumentException("Failed requirement.")
    }
}
