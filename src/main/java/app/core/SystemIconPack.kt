package app.core

/** The system's own icons, used when a theme names no icon pack. */
object SystemIconPack
