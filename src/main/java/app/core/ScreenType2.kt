package app.core

/** The same screens as ScreenType. */
typealias ScreenType2 = ScreenType
