package app.core

import kotlin.coroutines.Continuation

/** The recorded app usage; a compiled suspend call answers a UsageResult. */
interface UsageStore {
    /** The items used within the last window milliseconds (of filter's kind, any when null), at most limit. */
    fun queryRecent(window: Long, filter: Any?, limit: Int, continuation: Continuation<*>): Any?

    companion object {
        /** queryRecent as compiled callers pass it, with the mask of the arguments left to their defaults. */
        @JvmStatic
        fun queryRecent(store: UsageStore, window: Long, filter: Any?, limit: Int, continuation: Continuation<*>, mask: Int): Any? =
            store.queryRecent(window, filter, limit, continuation)
    }
}

/** queryRecent as a suspend call, for no filter: the items used within window, at most includeOthers of them. */
suspend fun UsageStore.fetchCounts(window: Long, includeOthers: Int = 0): UsageResult =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { queryRecent(window, null, includeOthers, it) } as UsageResult
