package app.core

/** The dialog that reports the icons that the assistant corrected after an apply and lets the user undo it. */
class AutocorrectDialogContent(val correctedIcons: Int, private val index: Int, val manager: IconPackDownloadManager, val screen: SearchScreen)
