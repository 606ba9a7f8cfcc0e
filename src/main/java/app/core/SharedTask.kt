package app.core

import kotlinx.coroutines.Deferred

/**
 * The one download of a font that all its loads share (FontCacheLoader): submit hands the job kept so
 * far (null at first) to update, which gives it back while it runs or starts a new one in its place
 * (IconLoadingCoroutine 6), and keeps and returns that job.
 */
class SharedTask {
    private var job: Any? = null

    @Synchronized
    fun submit(update: (Any?) -> Any?): Deferred<Any?> {
        job = update(job)
        @Suppress("UNCHECKED_CAST")
        return job as Deferred<Any?>
    }
}
