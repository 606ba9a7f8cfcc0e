package app.core

/** What an icon export did: how many icons it saved as files and how many it skipped (no icon, or one that doesn't decode). */
data class IconSaveResult(val savedCount: Int, val skippedCount: Int)
