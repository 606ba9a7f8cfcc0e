package app.core

/**
 * Resolves the tiles that an app entry shows (GroupedTileResolver is one); SupportDialogBinder binds a
 * definition to it.
 */
interface TileResolver {
    /** The tiles of item laid out from request's column and row, in the order they show. */
    suspend fun resolveTileGroups(item: AppEntry, request: SpanRequest): List<TileDescriptor>
}

/** Where a tile list is laid out: its column and row, and the index that a request leaves negative. */
data class SpanRequest(val column: Int, val row: Int, val index: Int)

/**
 * One notification tile of an app entry: the notification (component) of the app's tile, its view
 * model (group), where it is laid out (flags), whether it is the app's only tile, and its icon, label
 * and margin sizes.
 */
data class TileDescriptor(
    val component: NotificationEntry,
    val tile: AppEntry,
    val group: NotificationViewModel,
    val flags: SpanRequest,
    val isSingleton: Boolean,
    val iconEnabled: Boolean,
    val iconSize: Int,
    val labelSize: Int,
    val marginStart: Int,
    val marginEnd: Int,
)

/** The view model that a notification's tile shows, built from its style and extras (on a worker thread). */
internal fun openGroupTask(notification: NotificationEntry): NotificationViewModel = notification.viewModel
