package app.core

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the first-start screen once its flow has gone on (FirstStartFragment.startPlaybackIfReady):
 * the screen fades out and the fragment leaves its activity, so the home screen shows. completion is what
 * the caller builds it with (none).
 */
class FinishOnboardingCoroutine(
    private val context: Context,
    private val fragment: FirstStartFragment,
    private val completion: Any?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.firstStartLayout.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.fadeOut)
            .setDuration(300L)
            .awaitEnd()
        fragment.firstStartLayout.visibility = View.GONE
        if (fragment.isAdded) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
