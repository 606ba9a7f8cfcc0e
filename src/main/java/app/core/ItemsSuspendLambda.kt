/*
 * Runs one step of a two-argument suspend lambda that carries a fixed list, where variant 0 hands
 * the list to ErrorLogger.report with an ItemsScope and any other variant sends it through an
 * ItemsChannel. invoke calls create to build a fresh instance holding the argument in result, then
 * starts it with invokeSuspend. The label field holds the state: 0 means not started and 1 means
 * the call was issued, so a resume after suspension only checks the resumed value and finishes
 * with Unit.
 */
package app.core

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ItemsSuspendLambda(
    @JvmField val items: List<*>,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the argument given to invoke (an ItemsScope or an ItemsChannel) until the first step
     * reads it; it is not the resume value.
     */
    @JvmField
    var result: Any? = null

    /**
     * 0 before the first step and 1 once the report or send call has been made; any other value
     * makes invokeSuspend throw through Preconditions.
     */
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        AppUtils.throwIfFailed(result)
                        val scope = this.result as ItemsScope
                        // label is set before the call so that a resume after suspension lands in
                        // branch 1 instead of repeating the report.
                        label = 1
                        if (ErrorLogger.report(
                                this.items,
                                scope,
                                this
                            ) == COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> AppUtils.throwIfFailed(result)
                    else -> {
                        Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            else -> {
                val iterator = this.result as ItemsChannel?
                when (label) {
                    0 -> {
                        AppUtils.throwIfFailed(result)
                        // The channel is kept in the local iterator, so clearing the field drops
                        // only this instance's reference before sending.
                        this.result = null
                        label = 1
                        if (iterator!!.send(
                                this.items,
                                this
                            ) == COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> AppUtils.throwIfFailed(result)
                    else -> {
                        Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation2, value: Any?): Continuation2 {
        when (variant) {
            0 -> {
                val lambda = ItemsSuspendLambda(items, completion as Continuation<Any?>, 0)
                lambda.result = value
                return lambda
            }

            else -> {
                val lambda = ItemsSuspendLambda(items, completion as Continuation<Any?>, 1)
                lambda.result = value
                return lambda
            }
        }
    }

    /**
     * Each call gets a new instance from create, so this object's label and result stay unchanged
     * and it can be invoked again.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = value as ItemsScope
                (create(completion as Continuation2, scope) as ItemsSuspendLambda).invokeSuspend(Unit)
            }

            else -> {
                val channel = value as ItemsChannel
                (create(completion as Continuation2, channel) as ItemsSuspendLambda).invokeSuspend(Unit)
            }
        }
    }
}
