package app.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.context.GlobalContext

/**
 * The hourly forecast screen as HourlyForecastJob resolves it: the job it shows, what it was opened with, and the
 * adapter of its list of tiles (HomeTilesAdapter) once the list is made. It registers itself as the job's state.
 */
class ForecastJobState(
    private val host: BaseActivity,
    val job: HourlyForecastJob,
    val source: BubbleRenderer,
    val location: HomeWidgetController,
    val listener: FolderController,
    val forecastScope: ForecastScope,
) : LauncherScreen(job) {
    var listAdapter: HomeTilesAdapter? = null

    init {
        job.job = this
        // Made when the screen tracker binds the agenda to the activity (trackScreen): it shows at once.
        show()
    }

    /**
     * Shows the screen on its activity: the list of the job's tiles (HomeTilesAdapter, its parts from the container; its
     * callbacks the weather's actions, which its weather tiles open the weather app with).
     */
    fun show() {
        val koin = GlobalContext.get()
        val adapter = HomeTilesAdapter(
            job, false, host, location, koin.get<LocalDateTimeFormatter>(), koin.get<AppCoroutineScope>(),
            koin.get<ClockSource>(), koin.get<ActivityLauncher>(), koin.get<PermissionRequester2>(), koin.getOrNull<UnitsProvider>(),
            koin.get<AnimationConfig>(), location.weatherUpdater?.action ?: koin.get<Marker9>(), koin.get<ClipboardStore>(), koin.get<AnimationSource>(),
        )
        listAdapter = adapter
        val list = RecyclerView(host).also {
            it.layoutManager = LinearLayoutManager(host)
            it.adapter = adapter
        }
        android.app.AlertDialog.Builder(host).setView(list).show()
    }
}
