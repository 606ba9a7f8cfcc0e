package app.core

/** Tells which launcher page is shown now (HomeTipScheduler's tips show only on HOME). */
fun interface PageTracker {
    fun currentPage(): LauncherPage?
}
