package app.core

/** Where the icon assistant applies the icon pack once it is turned on: the search screen, through its icon pack manager. */
class IconAssistantTarget(val manager: IconPackDownloadManager, val screen: SearchScreen)
