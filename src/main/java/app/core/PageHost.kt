package app.core

/** What shows pages: the page shown now, null when none. */
interface PageHost {
    fun currentPage(): ScreenPage?
}
