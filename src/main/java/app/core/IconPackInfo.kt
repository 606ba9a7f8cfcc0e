package app.core

/** The icon pack screen that the installed packs are synced for. */
class IconPackInfo(val screen: SearchScreen)
