package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import java.io.FileInputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale
import kotlin.math.roundToInt

/** Geometry, unit and time-window helpers shared by views and workers. */
class CoordinateUtil {
    companion object {
        /** Rounds a float to the nearest int, halves up. */
        @JvmStatic
        fun roundToInt(value: Float): Int = value.roundToInt()

        @JvmStatic
        fun roundToInt(value: Double): Int = value.roundToInt()

        /** A touch coordinate rounded to whole pixels. */
        @JvmStatic
        fun roundCoordinate(value: Float): Int = value.roundToInt()

        /** A pixel size from a measured float size. */
        @JvmStatic
        fun toPixelSize(value: Float): Int = value.roundToInt()

        @JvmStatic
        fun roundToPx(value: Float): Int = value.roundToInt()

        /** A value already in dp, rounded to whole dp. */
        @JvmStatic
        fun pxToDp(value: Float): Int = value.roundToInt()

        /** Dp to pixels with the display density. */
        @JvmStatic
        fun toPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

        @JvmStatic
        fun dimenSize(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)

        /** The view's bounds on the screen, as an intent's source bounds. */
        @JvmStatic
        fun boundsOf(view: View): Rect {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        }

        @JvmStatic
        fun getBoundsOnScreen(view: View): Rect = boundsOf(view)

        @JvmStatic
        fun getBounds(view: View): Rect = boundsOf(view)

        @JvmStatic
        fun getViewBounds(view: View): Rect = boundsOf(view)

        @JvmStatic
        fun setPadding(view: View, start: Int, top: Int, end: Int, bottom: Int) {
            view.setPaddingRelative(start, top, end, bottom)
        }

        @JvmStatic
        fun setTopPadding(view: View, top: Int) {
            view.setPaddingRelative(view.paddingStart, top, view.paddingEnd, view.paddingBottom)
        }

        /** Keeps a view's content inside bounds: the rect's sides become its padding. */
        @JvmStatic
        fun setBounds(view: View, bounds: Rect) {
            view.setPaddingRelative(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }

        @JvmStatic
        fun inflate(parent: ViewGroup, layoutRes: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

        /** True while less than window ms have passed from time to now. */
        @JvmStatic
        fun isWithin(time: Long, window: Long, now: Long): Boolean = now - time < window

        @JvmStatic
        fun isWithin(time: Long, window: Long): Boolean = isWithin(time, window, System.currentTimeMillis())

        @JvmStatic
        fun isWithinWindow(time: Long, window: Long, now: Long): Boolean = isWithin(time, window, now)

        /** A country code in upper case, as the region of a locale. */
        @JvmStatic
        fun normalizeCountry(country: String): String = country.uppercase(Locale.ROOT)

        @JvmStatic
        fun toLowerCase(value: String): String = value.lowercase(Locale.ROOT)

        /**
         * Fills the two-part format string formatRes with a first and a second part, each given as
         * text or as a string resource.
         */
        @JvmStatic
        fun buildText(
            context: Context,
            formatRes: Int,
            firstRes: Int = 0,
            secondRes: Int = 0,
            firstText: CharSequence? = null,
            secondText: CharSequence? = null,
        ): String {
            val first = firstText ?: if (firstRes != 0) context.getText(firstRes) else ""
            val second = secondText ?: if (secondRes != 0) context.getText(secondRes) else ""
            return context.getString(formatRes, first, second)
        }

        /** Maps a file that a content uri points at into memory, read-only. */
        @JvmStatic
        fun mapFile(context: Context, uri: Uri): MappedByteBuffer {
            val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                ?: throw java.io.FileNotFoundException(uri.toString())
            descriptor.use {
                FileInputStream(it.fileDescriptor).channel.use { channel ->
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                }
            }
        }

        /** A RequestRange; the third argument is the default-argument mask of the call that made it. */
        @JvmStatic
        fun createRange(replay: Int, extraBufferCapacity: Int, defaults: Int): RequestRange =
            RequestRange(replay, extraBufferCapacity)

        /**
         * Hands each window insets pass to the callback as (view, insets, the view's padding when it was bound, its
         * padding now) and asks for the insets again.
         */
        @JvmStatic
        fun bindListener(view: View, callback: Function4<View, WindowInsetsCompat, Rect, Rect, Any?>) {
            val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
                val currentPadding = Rect(target.paddingLeft, target.paddingTop, target.paddingRight, target.paddingBottom)
                callback.invoke(target, insets, Rect(initialPadding), currentPadding)
                insets
            }
            ViewCompat.requestApplyInsets(view)
        }

        /**
         * Suspends until [view] has been laid out (at once when it already is): a purchase page's first step
         * reads its views' sizes and positions.
         */
        suspend fun attachContent(view: View) {
            kotlinx.coroutines.suspendCancellableCoroutine<kotlin.Unit> { continuation ->
                view.doOnLayout { continuation.resumeWith(kotlin.Result.success(kotlin.Unit)) }
            }
        }
    }
}
