package app.core

/**
 * The add-to-category page of an app's options (CoroutineBody 0, the sheet's ADD_TO_CATEGORY tile): made with the
 * sheet's collaborators (ComponentHolder's eleven, the draft store, the search screen and the screen host), it opens
 * AppOptionsTask 0's page for the app on the screen host; the page's presenter holds the host, the usage breaker
 * (the container's) and the launcher model (ComponentHolder.callback); the folder tiles are the container's folders.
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
        // The page lists the launcher's folders with their apps (the container's FolderRepository).
        val folders = org.koin.java.KoinJavaComponent.get<FolderRepository>(FolderRepository::class.java).folders()
        BatchSettings.submit(host, AppOptionsTask(entry, AppOptionsPresenter(host, usageBreaker, filter), false, folders) as ActionHandler)
    }
}
