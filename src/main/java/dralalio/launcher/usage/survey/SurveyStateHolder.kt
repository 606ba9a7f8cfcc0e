package dralalio.launcher.usage.survey

import android.app.WallpaperManager
import android.content.Context
import app.core.PendingResult
import app.core.queryWallpaperId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * A survey's wallpaper step (SurveyWallpaperCoroutine): the collector that its results go to (LoadingResult,
 * ConnectedResult, ErrorResult), and the reading of the device's wallpaper id that the step reports.
 */
class SurveyStateHolder(
    private val context: Context,
    private val scope: CoroutineScope,
    private val results: FlowCollector<Any>,
) : FlowCollector<Any> by results {

    @Volatile
    private var lastError: String? = null

    /** Why the last wallpaper read gave nothing. */
    fun errorReason(): String = lastError ?: "The wallpaper was not read"

    companion object {
        /**
         * Reads the id of the system wallpaper for the step [trackingKey], waiting until [referenceTime] at most
         * (counted from [timeOfRead]); null, with the reason kept, when the id did not come in time.
         */
        suspend fun awaitSurvey(holder: SurveyStateHolder, timeOfRead: Long, referenceTime: Long, trackingKey: Long): Int? {
            val manager = WallpaperManager.getInstance(holder.context)
            val query = PendingResult(holder.scope.async(Dispatchers.IO) { manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) })
            val id = queryWallpaperId((referenceTime - timeOfRead).coerceAtLeast(0L), query)
            if (id == -1) {
                holder.lastError = "No wallpaper id for survey step $trackingKey"
                return null
            }
            return id
        }
    }
}
