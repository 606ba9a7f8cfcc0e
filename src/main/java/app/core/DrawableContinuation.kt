/*
 * Runs one of seven small suspend blocks chosen by entryPoint. Modes 0, 1, 4 and 5 load a drawable
 * whose resource id is held in label. Mode 2 awaits frames until its scope's job stops being
 * active, mode 3 awaits a PurchaseHost's purchase state, and the remaining mode calls
 * Transformer2.apply. invoke casts its receiver to the type the mode needs and calls create, which
 * builds a fresh instance with the same entryPoint and the receiver in receiverValue, then starts
 * it with invokeSuspend. For the suspending modes, label serves as the resume point: 0 on first
 * entry and 1 after a suspension.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.withFrameNanos
import kotlin.Unit

class DrawableContinuation : SuspendLambdaBase, ContinuationInterface, SuspendFunction {

    /**
     * Selects the branch in invokeSuspend, create and invoke. Any value other than 0 to 5 takes
     * the Transformer2 branch, and create gives that branch 6.
     */
    val entryPoint: Int
    /**
     * For modes 0, 1, 4 and 5 this is the drawable resource id and is never changed. For modes 2,
     * 3 and 6 it is the resume point: 0 before the first run and 1 once the block has suspended.
     * Any other value there ends in the illegal-state error.
     */
    var label: Int = 0
    /**
     * Holds the receiver given to create. Mode 2 writes the scope back before each suspension,
     * while modes 3 and 6 set it to null before awaiting, because their resume step does not read
     * it.
     */
    var receiverValue: Any? = null

    /**
     * Used for the drawable modes. slot becomes label, so DrawableContinuation(42, 0, c) makes a
     * mode-0 block whose run returns context.getDrawable(42). The arity passed up is always 2.
     */
    constructor(slot: Int, mode: Int, completion: Continuation2?) : super(2, completion) {
        this.entryPoint = mode
        this.label = slot
    }

    /**
     * create uses this form for modes 2, 3 and 6 and passes 2 as slot, so label keeps its initial
     * 0.
     */
    constructor(
        slot: Int,
        completion: Continuation2?,
        mode: Int,
        flag: Boolean
    ) : super(slot, completion) {
        this.entryPoint = mode
    }

    override fun invokeSuspend(showQuotaDialog: Any?): Any? {
        val mode = entryPoint
        val unit = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (mode) {
            0 -> {
                val drawableContext = receiverValue as Context
                AppUtils.throwIfFailed(showQuotaDialog)
                // Drawable modes never suspend: the drawable itself is returned as the block's
                // value.
                return drawableContext.getDrawable(label)
            }

            1 -> {
                val drawableContext = receiverValue as Context
                AppUtils.throwIfFailed(showQuotaDialog)
                return drawableContext.getDrawable(label)
            }

            2 -> {
                val cachedItem: CoroutineScope
                // Label 0 is the first entry and label 1 is a resume after a frame. Both take the
                // scope from receiverValue and fall into the same loop.
                when (label) {
                    0 -> {
                        AppUtils.throwIfFailed(showQuotaDialog)
                        cachedItem = receiverValue as CoroutineScope
                    }

                    1 -> {
                        cachedItem = receiverValue as CoroutineScope
                        AppUtils.throwIfFailed(showQuotaDialog)
                    }

                    else -> {
                        Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Keep awaiting while the scope's job is still active.
                while (CardLayoutFactory.isActive(cachedItem.coroutineContext)) {
                    val obj = PendingOperationRecord(12)
                    // The scope is stored and label set to 1 before awaiting. Each finished frame
                    // therefore resumes at label 1 and re-enters the loop, until the active check
                    // fails and Unit is returned.
                    receiverValue = cachedItem
                    label = 1
                    // One frame of this coroutine context's frame clock (Compose's withFrameNanos).
                    if (callSuspending(this) { withFrameNanos(obj) } == suspended) {
                        // Returning the suspended marker hands control back; the frame's outcome
                        // later arrives as showQuotaDialog on the label-1 resume.
                        return suspended
                    }
                }
                return unit
            }

            3 -> {
                val cachedLimit = receiverValue as PurchaseHost?
                when (label) {
                    0 -> {
                        AppUtils.throwIfFailed(showQuotaDialog)
                        // The host reference is dropped before awaiting, since the label-1 resume
                        // only checks the incoming value and returns Unit.
                        receiverValue = null
                        label = 1
                        // If awaitPurchaseState finishes without suspending, the block completes
                        // at once with Unit, and the call's own return value is not passed on.
                        if (cachedLimit!!.awaitPurchaseState(this) == suspended) return suspended
                        return unit
                    }

                    1 -> {
                        AppUtils.throwIfFailed(showQuotaDialog)
                        return unit
                    }

                    else -> {}
                }
                // Reached only when label is neither 0 nor 1.
                Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            4 -> {
                val drawableContext = receiverValue as Context
                AppUtils.throwIfFailed(showQuotaDialog)
                return drawableContext.getDrawable(label)
            }

            5 -> {
                val drawableContext = receiverValue as Context
                AppUtils.throwIfFailed(showQuotaDialog)
                return drawableContext.getDrawable(label)
            }

            else -> {
                val transformer = receiverValue as Transformer2?
                when (label) {
                    0 -> {
                        AppUtils.throwIfFailed(showQuotaDialog)
                        // Follows the same pattern as mode 3, with Transformer2.apply as the
                        // awaited call.
                        receiverValue = null
                        label = 1
                        if (transformer!!.apply(this) == suspended) return suspended
                        return unit
                    }

                    1 -> {
                        AppUtils.throwIfFailed(showQuotaDialog)
                        return unit
                    }

                    else -> {}
                }
                Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * Drawable modes copy this instance's label, which is the id, into the new one. Modes 2, 3 and
     * 6 start from label 0. The receiver is stored in receiverValue for invokeSuspend to cast.
     */
    override fun create(completion: Continuation2, cachedLimit: Any?): Continuation2 {
        return when (entryPoint) {
            0 -> {
                val continuation =
                    DrawableContinuation(label, 0, completion)
                continuation.receiverValue = cachedLimit
                continuation
            }

            1 -> {
                val continuation =
                    DrawableContinuation(label, 1, completion)
                continuation.receiverValue = cachedLimit
                continuation
            }

            2 -> {
                val continuation = DrawableContinuation(2, completion, 2, false)
                continuation.receiverValue = cachedLimit
                continuation
            }

            3 -> {
                val continuation = DrawableContinuation(2, completion, 3, false)
                continuation.receiverValue = cachedLimit
                continuation
            }

            4 -> {
                val continuation =
                    DrawableContinuation(label, 4, completion)
                continuation.receiverValue = cachedLimit
                continuation
            }

            5 -> {
                val continuation =
                    DrawableContinuation(label, 5, completion)
                continuation.receiverValue = cachedLimit
                continuation
            }

            else -> {
                val continuation = DrawableContinuation(2, completion, 6, false)
                continuation.receiverValue = cachedLimit
                continuation
            }
        }
    }

    /** Both function interfaces name apply; it is this block's invoke. */
    override fun apply(first: Any?, second: Any?): Any? = invoke(first, second)

    /**
     * Each call builds a new instance through create and runs it at once, so this instance only
     * serves as a template holding entryPoint and, for drawable modes, the id. The receiver is
     * cast first, so passing a CoroutineScope to a mode-0 block throws ClassCastException before
     * anything runs. The value returned is either the block's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(cachedLimit: Any?, completion: Any?): Any? {
        val l = Unit
        return when (entryPoint) {
            0 -> {
                val continuation =
                    create(
                        completion as Continuation2,
                        cachedLimit as Context
                    ) as DrawableContinuation
                continuation.invokeSuspend(l)
            }

            1 -> {
                val continuation =
                    create(
                        completion as Continuation2,
                        cachedLimit as Context
                    ) as DrawableContinuation
                continuation.invokeSuspend(l)
            }

            2 -> {
                val continuation =
                    create(
                        completion as Continuation2,
                        cachedLimit as CoroutineScope
                    ) as DrawableContinuation
                continuation.invokeSuspend(l)
            }

            3 -> {
                val continuation =
                    create(
                        completion as Continuation2,
                        cachedLimit as PurchaseHost
                    ) as DrawableContinuation
                continuation.invokeSuspend(l)
            }

            4 -> {
                val continuation =
                    create(
                        completion as Continuation2,
                        cachedLimit as Context
                    ) as DrawableContinuation
                continuation.invokeSuspend(l)
            }

            5 -> {
                val continuation =
                    create(
                        completion as Continuation2,
                        cachedLimit as Context
                    ) as DrawableContinuation
                continuation.invokeSuspend(l)
            }

            else -> {
                val continuation =
                    create(
                        completion as Continuation2,
                        cachedLimit as Transformer2
                    ) as DrawableContinuation
                continuation.invokeSuspend(l)
            }
        }
    }
}
