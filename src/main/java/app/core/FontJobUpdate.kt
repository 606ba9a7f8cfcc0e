package app.core

/**
 * The update step of a font's shared download (FontCacheLoader, kind 24): it hands the job kept so far
 * to the download's start (IconLoadingCoroutine 6), which gives it back while it runs or launches a new
 * download in its place, and answers that job.
 */
class FontJobUpdate(
    private val start: IconLoadingCoroutine,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(job: Any?): Any? = start.invoke(job, null)
}
