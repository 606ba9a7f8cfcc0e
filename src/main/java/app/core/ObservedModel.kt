package app.core

/** A model whose state a StateObserver follows (LauncherActionCoroutine3 22 collects its state's flow). */
class ObservedModel(@JvmField val state: ModelState)
