package app.core

import kotlin.coroutines.Continuation

/** Where the notification dots style is stored (a frame that passes its continuation saves one). */
fun interface DotsStyleStore {
    fun save(style: DotsStyle, continuation: Continuation<*>): Any?
}
