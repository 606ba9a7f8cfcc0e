package app.core

/**
 * Builds the rows of the app drawer's list in order, with the sections that the fast scroller
 * shows: a row under a header that differs from the last section's starts a section there. An app's row without
 * a header stands under its entry's section (its letter); an item screen's app row (ItemRow) under its section header.
 */
class RowListBuilder(capacity: Int = 16) {
    @JvmField val rows = ArrayList<Any?>(capacity)
    @JvmField val sections = ArrayList<ScrollSection>()

    /** The rows and the sections under the names the item screens read (VotingScreen's ScreenContentBuilder). */
    val items: ArrayList<Any?> get() = rows
    val headers: ArrayList<ScrollSection> get() = sections

    fun add(row: Any?) {
        val header = (row as? ListRow)?.let { it.header ?: (it.item as? AppEntry)?.iconSource } ?: (row as? ItemRow)?.blacklist
        if (header != null && sections.lastOrNull()?.item != header) {
            sections.add(SectionRow(header, rows.size))
        }
        rows.add(row)
    }
}
