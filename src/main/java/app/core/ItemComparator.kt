package app.core

/**
 * Orders a list's items by their labels, ignoring case, those without a label last (kind 12: the
 * searched apps; kind 14: the apps offered for hiding). Items that are not apps keep their order.
 */
class ItemComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        if (a !is FilterItem || b !is FilterItem) return 0
        val first = a.getLabel()
        val second = b.getLabel()
        return when {
            first == null -> if (second == null) 0 else 1
            second == null -> -1
            else -> first.compareTo(second, ignoreCase = true)
        }
    }
}
