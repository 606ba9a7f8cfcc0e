package dralalio.launcher.text

import kotlin.coroutines.Continuation

/** Fetches a remote font; a compiled suspend call answering the fetched value (a Result). */
interface RemoteFontSource {
    fun fetch(font: RemoteFont?, continuation: Continuation<*>): Any?
}
