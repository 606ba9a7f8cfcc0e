package app.core

/** Puts a changed icon configuration into the theme (LauncherActionCoroutine3 8): loads it from [configSource], sets it up in [themeStore]. */
class IconThemeUpdater(@JvmField val configSource: IconConfigSource, @JvmField val themeStore: Any)
