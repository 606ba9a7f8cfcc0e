package app.core

/**
 * How an item fared in a feed, as the usage report reads it: the item's key, how often it was
 * shown, why it was shown (reason) and where (position).
 */
class FeedStat(
    @JvmField val key: ComponentFolder,
    @JvmField val count: Int,
    @JvmField val reason: Int,
    @JvmField val position: Int,
)
