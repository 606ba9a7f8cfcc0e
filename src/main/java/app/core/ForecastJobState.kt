package app.core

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
}
