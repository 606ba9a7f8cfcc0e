package app.core

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The hourly forecast screen as HourlyForecastJob resolves it: the job it shows, what it was opened with, and the
 * adapter of its list of tiles (HomeTilesAdapter) once the list is made. It registers itself as the job's state.
 */
class ForecastJobState(
    val activity: BaseActivity,
    val job: HourlyForecastJob,
    val source: BubbleRenderer,
    val location: HomeWidgetController,
    val listener: FolderController,
    val scope: ForecastScope,
) {
    var listAdapter: HomeTilesAdapter? = null

    init {
        job.job = this
    }

    /**
     * Shows the screen on its activity: the list of the job's tiles (HomeTilesAdapter, its parts from the container; its
     * callbacks the weather's actions, which its weather tiles open the weather app with).
     */
    fun show() {
        val koin = GlobalContext.get()
        val adapter = HomeTilesAdapter(
            job, false, activity, location, koin.get<LocalDateTimeFormatter>(), koin.get<fEBwgVXzqX7sy6YMWrmzSXdxI9oBv>(),
            koin.get<ClockSource>(), koin.get<ActivityLauncher>(), koin.get<PermissionRequester2>(), koin.getOrNull<UnitsProvider>(),
            koin.get<AnimationConfig>(), location.weatherUpdater?.action ?: koin.get<Marker9>(), koin.get<ClipboardStore>(), koin.get<AnimationSource>(),
        )
        listAdapter = adapter
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        android.app.AlertDialog.Builder(activity).setView(list).show()
    }

    companion object {
        /** The agenda became the tracker's screen (MoveResult): it is resolved on the activity and shown. */
        @JvmStatic
        fun open(activity: BaseActivity, job: HourlyForecastJob) {
            // As the screen tracker binds a screen (trackScreen): reopened (its weather read, its updates heard), then resolved.
            job.reopen()
            activity.lifecycleScope.launch { (job.resolve(activity) as ForecastJobState).show() }
        }
    }
}
