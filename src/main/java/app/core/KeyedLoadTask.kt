package app.core

/** Loads what belongs to the repository's current entry (LauncherActionCoroutine3 14): the loader gets the entry's key. */
class KeyedLoadTask(@JvmField val repository: KeyRepository, @JvmField val loader: KeyLoader)
