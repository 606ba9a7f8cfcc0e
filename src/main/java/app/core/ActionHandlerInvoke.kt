@file:JvmName("ActionHandlerInvoke")

package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a handler as a suspend block without arguments: `block()`. The app's suspend blocks written as classes
 * are one-argument functions (ActionHandler) that take the caller's continuation and answer with a result or
 * COROUTINE_SUSPENDED, so the call hands the continuation to invoke.
 */
suspend operator fun ActionHandler.invoke(): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> invoke(continuation) }
