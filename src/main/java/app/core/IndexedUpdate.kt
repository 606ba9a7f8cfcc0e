package app.core

/** A theme setup step made with a kind and its value (LauncherActionCoroutine3 8 builds kind 16 with the icon configuration); its body is shown nowhere, so it does nothing (a guess). */
class IndexedUpdate(@JvmField val kind: Int, @JvmField val value: Any?) : Runnable {
    override fun run() {}
}
