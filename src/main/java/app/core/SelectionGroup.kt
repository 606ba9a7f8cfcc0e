package app.core

/**
 * A selection group of checkable rows (a sheet's tiles, a list's rows, a drop source): [selected]
 * tells whether one of its rows is chosen at a time (a sheet's radio tiles, PlaygroundPage.addTile kind 2),
 * rather than any number of them checked. Groups compare by identity, so rows made for one group never match another's.
 */
class SelectionGroup(isFavorites: Boolean) {
    @JvmField
    val selected: Boolean = isFavorites
}
