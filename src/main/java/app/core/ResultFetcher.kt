package app.core

/** Fetches one numbered item (IntroVideoCoroutine kind 5 waits for it and throws its failure). */
interface ResultFetcher {
    suspend fun fetch(index: Int): Result<Any?>
}
