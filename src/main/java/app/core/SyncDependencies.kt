package app.core

import android.content.Context

/** What the start-up sync works with, as the container hands it out. */
class SyncDependencies(
    val appContext: Context,
    val settings: Any?,
    val storage: Any?,
    val packageSource: Any?,
    val iconSource: Any?,
    val itemStore: Any?,
    val scheduler: Any?,
)
