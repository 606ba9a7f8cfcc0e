package app.core

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.ui.LoadingAnimationView
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds

/**
 * The artist signature dialog's content (ActionDispatcher8 5): the loader shows while the content gets ready, the
 * network error view stays hidden and the content is shown. No file names a source for the profile and signature
 * images, so nothing is fetched and the image views keep what their layout gives them.
 */
class LoadingAnimationAction(
    private val loadingView: LoadingAnimationView,
    private val networkErrorView: View,
    private val container: View,
    @Suppress("unused") private val profileImage: AppCompatImageView,
    @Suppress("unused") private val context: AnimationContext,
    private val artist: ArtistInformation,
    @Suppress("unused") private val signatureImage: AppCompatImageView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(scope: Any?) {
        loadingView.hideAfterDelay(300.milliseconds, false) { artist }
        networkErrorView.visibility = View.GONE
        container.visibility = View.VISIBLE
    }
}
