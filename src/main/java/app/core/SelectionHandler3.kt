package app.core

/**
 * A selection group of checkable rows (a sheet's tiles, a list's rows, a drop source): [selected]
 * tells whether its rows are checkboxes, any number of which may be checked, rather than rows of
 * which one is chosen. Groups compare by identity, so rows made for one group never match another's.
 */
class SelectionHandler3(isFavorites: Boolean) {
    @JvmField
    val selected: Boolean = isFavorites
}
