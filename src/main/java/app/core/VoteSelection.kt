package app.core

/** The icons the user picked in the Anycons vote, in the order they were picked. */
class VoteSelection {
    private val selected = LinkedHashSet<Any>()

    fun toggle(item: Any) {
        if (!selected.remove(item)) selected.add(item)
    }

    fun selectedItems(): List<Any> = selected.toList()
}
