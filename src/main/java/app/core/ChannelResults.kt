package app.core

import kotlinx.coroutines.channels.ChannelResult

/** kotlinx.coroutines' ChannelResult.getOrNull: the element, or null when none was there. */
object ChannelResults {

    @JvmStatic
    fun getOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
