package app.core

/**
 * The standard library's list and duration helpers under the name that the decompiled Kotlin frames call them by:
 * a list over an array, a list builder (SegmentList) that is filled in place and then made read-only, and a
 * duration as ListFactory makes it.
 */
object Helpers {
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    fun newListBuilder(): SegmentList = ListFactory.create()

    fun buildList(builder: SegmentList): SegmentList = ListFactory.wrap(builder)

    fun toDuration(count: Long, unit: TimeUnitKind): Long = ListFactory.toDuration(count, unit)
}
