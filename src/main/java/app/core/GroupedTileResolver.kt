/*
 * Turns an app entry's notification list into tile descriptors, one per kept notification, for
 * `ColorSpan` items only. `resolveTileGroups` fetches the entry's dot data from the
 * `NotificationSource`, then branches on how many notifications there are. With two or more, it
 * walks them in order and tracks whether the current group is grouped. It drops low-priority
 * notifications and the summaries of grouped runs, then builds all descriptors concurrently on the
 * IO dispatcher. A lone notification is built on its own path, and sizes and margins come from
 * `TileConfig`.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Resolver for the notification tiles of an app entry.
 * Every shown notification becomes its own tile; where several notifications share a group,
 * the group summary is left out.
 */
internal class GroupedTileResolver(
    private val factory: NotificationSource,
    private val config: TileConfig,
) : TileResolver {

    override suspend fun resolveTileGroups(
        item: AppEntry,
        request: SpanRequest,
    ): List<TileDescriptor> {
        // Precondition: the request index must be negative, otherwise `require` throws
        // `IllegalArgumentException` before any lookup happens.
        require(request.index < 0)
        if (item !is ColorSpan) return emptyList()

        // A missing dot entry yields no tiles, just like a non-`ColorSpan` item.
        val dotInfo = factory.getDotEntry(item.info)
            ?: return emptyList()

        return dotInfo.entries.run {
            when {
                size >= 2 -> {
                    val notifications = mutableListOf<NotificationEntry>()
                    var isGrouped = false
                    var lastGroup: String? = null
                    for (i in indices) {
                        val notification = this[i]
                        val group = notification.notification.group
                        // Grouping is recomputed only when the group changes or the previous group
                        // was null, and it looks at just the next entry. With `[A(g1), S(g1,
                        // summary), C(null)]`, A sets grouped true, S keeps it and is skipped, and
                        // C resets it to false.
                        if (lastGroup == null || lastGroup != group) {
                            // A group counts as grouped when the next entry belongs to it too
                            val nextGroup = if (size > i + 1) this[i + 1].notification.group else null
                            isGrouped = nextGroup != null && nextGroup == group
                            lastGroup = group
                        }
                        // A notification is kept only with positive priority, and a summary is
                        // kept only when its group is not grouped.
                        if (notification.priority > 0 && (!isGrouped || !notification.isGroupSummary)) {
                            notifications.add(notification)
                        }
                    }
                    // Set from the filtered count, so five entries that filter down to one still
                    // mark that tile as a singleton.
                    val areAllNewest = notifications.size == 1
                    // Each descriptor is built in its own `async` so the `openGroupTask` calls
                    // overlap. Awaiting in list order keeps the output in notification order.
                    withContext(Dispatchers.IO) {
                        notifications.map { notification ->
                            async {
                                TileDescriptor(
                                    component = notification,
                                    tile = item,
                                    group = openGroupTask(notification),
                                    flags = SpanRequest(request.column, request.row, 0),
                                    isSingleton = areAllNewest,
                                    iconEnabled = true,
                                    iconSize = config.iconSize,
                                    labelSize = config.labelSize,
                                    marginStart = config.marginStart,
                                    marginEnd = config.marginEnd
                                )
                            }
                        }.map { it.await() }
                    }
                }
                // Checked after `size >= 2`, so the `else` branch always has exactly one
                // notification.
                isEmpty() -> emptyList()
                else -> {
                    val notification = first()
                    // A single entry is dropped when it is a summary, whatever its group, or when
                    // its priority is zero or below.
                    if (notification.priority <= 0 || notification.isGroupSummary) {
                        emptyList()
                    } else {
                        val group = withContext(Dispatchers.IO) { openGroupTask(notification) }
                        listOf(
                            TileDescriptor(
                                component = notification,
                                tile = item,
                                group = group,
                                flags = SpanRequest(request.column, request.row, 0),
                                isSingleton = false,
                                iconEnabled = true,
                                iconSize = config.iconSize,
                                labelSize = config.labelSize,
                                marginStart = config.marginStart,
                                marginEnd = config.marginEnd
                            )
                        )
                    }
                }
            }
        }
    }
}
