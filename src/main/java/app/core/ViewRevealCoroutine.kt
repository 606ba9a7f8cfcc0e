package app.core

import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.icon.IconShape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class ViewRevealCoroutine {
    /**
     * Fades in the dialog content, then reveals the primary view and, when
     * available, the secondary view, one after the other.
     */
    suspend fun pulseView(
        hostView: AlphabetOnboardingDialog,
        primaryView: View,
        secondaryViewAvailable: Boolean,
        secondaryView: View
    ) {
        // Suspends until the fade finishes, so the reveals start only afterwards.
        hostView.root.animate().alpha(1.0f)
            .setInterpolator(Interpolators.standard).setDuration(300L)
            .awaitEnd()
        delay(200.milliseconds)
        // The primary view is always revealed before the optional secondary view.
        primaryView.visibility = View.VISIBLE
        hostView.pulseView(primaryView)
        if (secondaryViewAvailable) {
            secondaryView.visibility = View.VISIBLE
            hostView.pulseView(secondaryView)
        }
        hostView.startIntroAnimation()
    }

    /**
     * Returns the stored icon bitmap unless [disableDisplay] is set. Otherwise,
     * or when nothing usable is stored, the icon is loaded with the current icon
     * shape; a freshly loaded icon is stored again in the background unless
     * [disableDisplay] is set.
     */
    suspend fun CoroutineScope.loadIconBitmap(
        source: CategoryIconStore,
        binding: ColorSpan,
        disableDisplay: Boolean
    ): IconBitmap? {
        if (!disableDisplay) {
            val image = try {
                val dao = source.owner
                val iconId = binding.key.id
                DbUtil.performBlocking(dao.source, true, false) { connection ->
                    dao.queryIconBlob(connection, iconId)
                } as ByteArray?
            } catch (ex: SQLException) {
                // A database failure is logged and treated like a missing icon rather than failing
                // the load.
                ErrorLogger.log(ex)
                null
            }

            // An empty blob counts as nothing stored and falls through to a fresh load.
            if (image != null && image.isNotEmpty()) {
                val iconBitmap: Bitmap? = try {
                    // Undecodable data yields null here, which also falls through to a fresh load.
                    BitmapFactory.decodeByteArray(image, 0, image.size)
                } catch (ex: IllegalArgumentException) {
                    null
                }
                if (iconBitmap != null) {
                    return IconBitmap(iconBitmap)
                }
            }
        }

        val iconPack = (source.iconSource as IconSourceImpl).resolve()
        val iconShape = IconShape.currentShape()
        // The icon is loaded on the IO dispatcher, off the caller's thread.
        val result = withContext(Dispatchers.IO) {
            source.loadIcon(binding, iconPack, iconShape, disableDisplay)
        }
        if (result != null && !disableDisplay) {
            // Launched in the receiver scope so the result is returned without waiting for the
            // store; that scope still does not complete until the store finishes.
            launch {
                source.cacheIcon(result, binding)
            }
        }
        return result
    }

    /**
     * Fades the views in when [openOut] is false; otherwise fades them out after
     * one second and hides the image once its animation ends.
     */
    suspend fun fadeIcon(
        iconMain: TextView,
        searchView: ImageView,
        mainContainer: View,
        openOut: Boolean
    ): Any {
        if (!openOut) {
            // The image must be visible before fading in, or the animation would not show.
            searchView.visibility = View.VISIBLE
            fadeIn(iconMain)
            fadeIn(searchView)
            return fadeIn(mainContainer)
        }

        delay(1.seconds)
        fadeOut(iconMain)
        // The image is hidden only after its fade ends, so it fades out visibly instead of
        // vanishing.
        fadeOut(searchView).withEndAction {
            searchView.visibility = View.GONE
        }
        return fadeOut(mainContainer)
    }
}
