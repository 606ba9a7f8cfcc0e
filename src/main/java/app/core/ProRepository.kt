package app.core

import android.content.SharedPreferences
import kotlin.coroutines.Continuation

/**
 * The Pro purchase repository: [syncStatus] brings the purchase status up to date (BackgroundTaskLambda 0 then marks
 * the sync done in [preferences]), [fetchItems] gives the Pro items list (BackgroundTaskLambda 5). The billing
 * stand-in has no purchase to sync and no items to offer.
 */
class ProRepository(@JvmField val preferences: SharedPreferences) {
    fun syncStatus(continuation: Continuation<*>): Any? = kotlin.Unit

    fun fetchItems(continuation: Continuation<*>): Any? = emptyList<Any>()
}
