package app.core

/** Owns the app's services store (LauncherActionCoroutine3 17 reads its error handler). */
class StoreOwner(@JvmField val store: AppServices)
