package app.core

/** Places children of the given sizes along a line of the given total length, left to right or mirrored (a horizontal arrangement). */
interface ChildMeasurer {
    fun measureChildren(scope: Context2, total: Int, sizes: IntArray, layoutDirection: Direction, positions: IntArray)
}
