package app.core

/**
 * Places added items into the home screen's slots, in the order they came. The widget creator is the placer that
 * the container hands out (ComponentProvider 4, which LauncherSuspendLambda3 1 casts to this).
 */
open class ItemPlacer {
    val placed = ArrayList<Pair<ShortcutItem, Int>>()

    fun placeItem(item: ShortcutItem, slot: Int) {
        placed.add(item to slot)
    }
}
