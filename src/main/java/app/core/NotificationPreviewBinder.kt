/*
 * Animates an onboarding notification preview when run as a coroutine block, with invoke simply
 * delegating to run. It first resolves an app entry and shows its icon. After a pause it fades in
 * the card and waits for that fade to end. It then fills the title with the app name and the
 * current time, shows the detail text and divider, and lets a delayed transition animate those
 * changes.
 */
package app.core

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import dralalio.launcher.R
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NotificationPreviewBinder(
    private val settings: NotificationState,
    private val iconView: ImageView,
    private val cardContainer: ViewGroup,
    private val previewData: AnimationContext,
    private val titleView: TextView,
    private val detailView: AppCompatTextView,
    private val divider: View,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    // LambdaDispatcher launches the binder as its coroutine's block (with a null completion).
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        // The fallback casts the dispatcher to LauncherDispatcher, so any other type throws.
        // findAnyApp runs on Dispatchers.IO, and checkNotNull throws IllegalStateException if it
        // finds nothing, ending run before any view is touched.
        val dispatcher = settings.dispatcher
        // fall back to any app when no messaging app is found
        val appEntry = ResourceKind.Unspecified.findMessagingApp(dispatcher)
            ?: (dispatcher as LauncherDispatcher).let { source ->
                checkNotNull(withContext(Dispatchers.IO) { source.findAnyApp() })
            }
        iconView.setImageDrawable(
            appEntry.createIcon(iconView.context, true),
        )

        // Because await suspends until the 300 ms fade finishes, the text changes begin about 700
        // ms after the icon appears.
        delay(400.milliseconds)
        cardContainer.animate()
            .alpha(1F)
            .setInterpolator(Interpolators.FAST_OUT_SLOW_IN)
            .setDuration(300)
            .await()

        // This must come before the text and visibility changes so that the transition captures
        // and animates them.
        TransitionManager.beginDelayedTransition(previewData.root)
        // Both parts are joined with the middot string resource, and the time is passed with state
        // 12.
        titleView.text = CoordinateUtil.buildText(
            previewData.context,
            R.string.concatenation_middot,
            firstText = appEntry.title,
            secondText = EventTimeText(
                context = previewData.context,
                timeMillis = System.currentTimeMillis(),
                state = 12,
            ).format(),
        )
        detailView.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE
        detailView.text = CoordinateUtil.buildText(
            previewData.context,
            R.string.concatenation_middot,
            R.string.notification_onboarding_button_preview_sender,
            R.string.notification_onboarding_button_preview_message,
        )
    }
}
