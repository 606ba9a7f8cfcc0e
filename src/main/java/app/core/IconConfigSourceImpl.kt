package app.core

import kotlin.coroutines.Continuation

/** Loads the current icon configuration, from a frame that passes its continuation. */
abstract class IconConfigSourceImpl : IconConfigSource {
    abstract fun load(continuation: Continuation<Any?>): Any?
}
