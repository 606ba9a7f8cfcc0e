package app.core

/** Holds a value ([data], as the audio route listener reads it) and the source it is fetched from ([source], LauncherActionCoroutine3 20). */
class DataHolder(@JvmField val data: Any?) {
    lateinit var source: FetchSource
}
