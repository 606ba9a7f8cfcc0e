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
