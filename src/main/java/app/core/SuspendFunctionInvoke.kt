@file:JvmName("SuspendFunctionInvoke")

package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a suspend block of one argument written as a class: `block(argument)`. Such a block is a
 * two-argument function (SuspendFunction) that takes the argument and the caller's continuation and
 * answers with a result or COROUTINE_SUSPENDED, so the call hands both to invoke.
 */
suspend operator fun SuspendFunction.invoke(argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> invoke(argument, continuation) }
