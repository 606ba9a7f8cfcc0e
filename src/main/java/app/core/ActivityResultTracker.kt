package app.core

/** Waits for the result of an activity started for a result with requestCode (ActivityResultDispatcher is one). */
interface ActivityResultTracker {
    suspend fun awaitResult(requestCode: Int): ActivityResultEvent?
}
