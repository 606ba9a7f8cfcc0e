package app.core

/** What ConfigHolder.renderBitmap draws on the tile's canvas: a one-argument callback given the tile. */
typealias DrawAction = ActionHandler

/** The square tile that a DrawAction draws on: the holder's canvas and paint and the tile's size. */
typealias BitmapDrawScope = IconCanvas

/** Draws on the tile: the action is called with it. */
fun DrawAction.draw(scope: BitmapDrawScope): Any? = invoke(scope)
