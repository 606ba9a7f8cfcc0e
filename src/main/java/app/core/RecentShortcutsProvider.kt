package app.core

import android.content.Context

/** Suggests the shortcuts that Sesame saw used last (HomeLaunchCoroutine body 19). */
class RecentShortcutsProvider(val context: Context?, val sesame: SesameShortcutProvider)
