package app.core

/** What the home-screen preview draws its icons with (BackgroundTaskLambda 26): the icon size in percent. */
class IconPreview(@JvmField val iconScale: Int)
