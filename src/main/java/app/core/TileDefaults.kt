package app.core

/** The layout id of the tile that was last created for a home-screen preview. */
class TileDefaults(@JvmField val layoutId: Int) {
    companion object
}
