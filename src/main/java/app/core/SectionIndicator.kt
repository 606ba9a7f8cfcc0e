package app.core

/**
 * The indicator of the sections of a screen's list (the letters beside the app drawer): the sections it shows, and
 * while it is attached to its view, the adapter that shows them.
 */
class SectionIndicator {
    var sections: List<ScrollSection> = emptyList()
    var isAttached: Boolean = false
    val adapter = Adapter()

    /** What the indicator's view shows: the sections last submitted. */
    class Adapter {
        var shown: List<*> = emptyList<Any?>()
            private set

        /** Shows sections in place of the previous ones (a null previous list: whatever it showed). */
        fun submit(previous: List<*>?, sections: List<*>) {
            shown = sections
        }
    }
}
