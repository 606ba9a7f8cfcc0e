package app.core

/** How the launcher picks its text colour over the wallpaper; [FocalPoint] is the mode that keeps the user's stored dark-text choice. */
interface TextMode

/** The text mode that follows the user's stored dark-text setting. */
object FocalPoint : TextMode
