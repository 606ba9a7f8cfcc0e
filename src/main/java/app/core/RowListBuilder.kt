package app.core

/**
 * Builds the rows of the app drawer's list in order, with the sections that the fast scroller
 * shows: a row under a header that differs from the last section's starts a section there.
 */
class RowListBuilder(capacity: Int) {
    @JvmField val rows = ArrayList<Any?>(capacity)
    @JvmField val sections = ArrayList<SectionRow>()

    fun add(row: Any?) {
        val header = (row as? ListRow)?.header
        if (header != null && sections.lastOrNull()?.section !== header) {
            sections.add(SectionRow(header, rows.size))
        }
        rows.add(row)
    }
}
