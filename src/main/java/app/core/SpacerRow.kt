package app.core

/** Empty space at the top of the app drawer's list, as high as the host's margin. */
class SpacerRow(@JvmField val height: Int)
