package app.core

import android.view.View
import kotlinx.coroutines.launch

private suspend fun FirstStartFragment.viewFadeSequence(previousAnimationKey: Int) {
    when (previousAnimationKey) {
        0 -> {
            // Runs the button fade concurrently, so it does not wait for runSuspend.
            scope.launch { viewFadeSequence(2) }
            viewModel.runSuspend()
            startPlaybackIfReady()
        }
        1 -> {
            runTextSequence()
        }
        else -> {
            val buttonFadeAnimation = buttonPositive.animate().alpha(0f)
                .setInterpolator(Interpolators.fadeOut)
                .setDuration(250L)
            // The progress bar appears only after the button has fully faded.
            buttonFadeAnimation.awaitEnd()
            progressBar.visibility = View.VISIBLE
            progressBar.animate().alpha(1f)
                .setInterpolator(Interpolators.fadeIn)
                .setDuration(1_000L)
        }
    }
}

/**
 * The fade sequence as a launchable block, the form the accept click (ClickActionHandler2 3) starts
 * it in: runs the sequence of previousAnimationKey on the fragment. completion is what the caller
 * builds it with (none).
 */
class ViewFadeSequence(
    private val previousAnimationKey: Int,
    private val completion: Any?,
    private val fragment: FirstStartFragment,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.viewFadeSequence(previousAnimationKey)
    }
}
