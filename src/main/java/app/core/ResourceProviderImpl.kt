package app.core

import android.content.Context
import android.content.res.Resources

/** Gives the resources of its context (SuspendTask's icon block converts icons with them). */
class ResourceProviderImpl(private val context: Context) : ResourceProvider {
    override fun resources(): Resources = context.resources
}
