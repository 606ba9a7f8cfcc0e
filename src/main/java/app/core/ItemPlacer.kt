package app.core

/** Places added items into the home screen's slots, in the order they came. */
class ItemPlacer {
    val placed = ArrayList<Pair<ShortcutItem, Int>>()

    fun placeItem(item: ShortcutItem, slot: Int) {
        placed.add(item to slot)
    }
}
