package app.core

/** Told once what it waits for is ready. */
fun interface ReadyListener {
    fun onReady()
}
