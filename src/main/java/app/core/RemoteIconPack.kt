package app.core

import android.content.Context

/** An icon pack served by the app's server: it is downloaded before use; metadataJson describes it once downloaded. */
class RemoteIconPack(val packageName: String, val name: CharSequence, val url: String, val metadataJson: String? = null) : IconPackOption() {
    override fun packageId(): String = packageName

    override fun label(context: Context): CharSequence = name
}
