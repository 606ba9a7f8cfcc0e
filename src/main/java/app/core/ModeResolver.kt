package app.core

import kotlin.coroutines.Continuation

/** Works out a mode with a suspending lookup; resolve gives it, or COROUTINE_SUSPENDED. */
class ModeResolver(private val lookup: suspend () -> Any?) {
    companion object {
        @JvmStatic
        fun resolve(resolver: ModeResolver, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { resolver.lookup() }
    }
}
