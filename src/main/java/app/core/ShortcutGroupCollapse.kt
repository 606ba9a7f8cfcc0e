package app.core

/** Stores whether an app's section shows its shortcut group collapsed: flag 0x1000 of the app's item is set while expanded. */
object ShortcutGroupCollapse {
    suspend fun updateCollapsed(item: FilterItem, collapsed: Boolean) {
        item.flags = if (collapsed) item.flags and 0x1000L.inv() else item.flags or 0x1000L
    }
}
