/*
 * Forwards a call with a Context to the delegate's badged-icon loader.
 */
package app.core

import android.content.Context

class ContextCoroutine(private val delegate: AppEntry) {
    suspend operator fun invoke(context: Context) = delegate.loadBadgedIcon(context)
}
