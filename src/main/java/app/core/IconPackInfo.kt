package app.core

/** The icon pack screen that the installed packs are synced for, and the pack's package (the bulk icon editor's pack). */
class IconPackInfo(val screen: SearchScreen, val packageName: String = "")
