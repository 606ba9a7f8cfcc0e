package app.core

/**
 * The add-to-category page of an app's options (CoroutineBody 0, the sheet's ADD_TO_CATEGORY tile): made with the
 * sheet's collaborators (ComponentHolder's eleven, the draft store, the search screen and the screen host), it opens
 * AppOptionsTask 0's page for the app on the screen host; the page's presenter holds the host, the usage breaker
 * (the container's) and the launcher model (ComponentHolder.callback).
 */
class WidgetSetup(
    dispatcher: Any?, listener: Any?, handler: Any?,
    private val filter: ItemFilter,
    registry: Any?, decorator: Any?, observer: Any?, componentReceiver: Any?, navigator: Any?, scheduler: Any?,
    controller: Any?, draftStore: Any?, searchScreen: Any?,
    private val host: BatchSettings,
) {
    fun resolve(entry: AppEntry) {
        // The container files the usage breaker as a UsageChecker (StartModule).
        val usageBreaker = org.koin.java.KoinJavaComponent.get<Any>(UsageChecker::class.java)
        BatchSettings.submit(host, AppOptionsTask(entry, AppOptionsPresenter(host, usageBreaker, filter), false, emptyList<Any>()) as ActionHandler)
    }
}
