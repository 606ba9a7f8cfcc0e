package app.core

import android.content.Context

/**
 * Stand-in for the Play Store's install referrer service (the Play Install Referrer library is not on Maven Central and
 * there is no Play Store here): the store that would say which link an install came from is never reached, so no
 * install has a referrer. SessionReporter then falls back to the package's own install time.
 */
class InstallReferrerSource(private val context: Context) {

    /** The referrer of this app's install: none, since no store is there to ask. */
    fun load(): InstallReferrerDetails? = null
}

/** What the store tells of an install: the referrer string, when its link was clicked and when the install began. */
class InstallReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)
