/*
 * Shows a view in stages: it marks visibility, and when animated with a nonzero default scale it
 * launches the action at 0, 0.5, 1 and 2, with delays between stages and an effect runner started
 * on the view at each later stage.
 */
package app.core

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ViewRevealCoroutine2(
    private val animated: Boolean,
    private val action: RevealAction,
    private val target: ViewPoster,
    private val provider: AnimationSource?,
    private val view: View,
    private val visibility: VisibilityState
) {

    suspend fun CoroutineScope.reveal() {

        // When not animated, this returns once visibility is set.
        visibility.setValue(true)
        if(!animated){
            return
        }

        // With a zero scale the action runs directly, without the staged steps
        if (AnimationConfig.DEFAULT_SCALE == 0f) {
            action.run()
            return
        }

        // Each stage runs in its own child coroutine, so the delays below set the pace without
        // waiting for the action to finish.
        launch {
            action.run(0.0f)
        }

        target.post {
        }

        delay(300L.toDuration(DurationUnit.MILLISECONDS))

        // A null provider gives a null runner, so the later start calls do nothing.
        val runner: EffectRunner? = (provider as AnimationSourceImpl?)?.createEffectRunner(2) {
        }

        launch {
            action.run(0.5f)
        }
        runner?.start(view)

        delay(PrivacyScreen.DELAY_MILLIS)

        launch {
            action.run(1.0f)
        }
        runner?.start(view)

        delay(PrivacyScreen.DELAY_MILLIS)

        launch {
            action.run(2.0f)
        }
        runner?.start(view)
    }
}
