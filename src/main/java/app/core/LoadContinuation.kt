/*
 * Runs the suspending function held in context, with block as its receiver, while holding
 * parentScope's mutex. Before that, it registers a Mutator built from slot and the Job of the
 * scope passed to invoke. Label 0 registers the mutator and waits for the lock, label 1 resumes
 * after the lock and label 2 resumes after the function. The var fields carry the locals across
 * each suspension. Once the function has been called, the mutator is cleared and the mutex
 * unlocked before the result or failure leaves.
 */
package app.core

import kotlin.Unit

class LoadContinuation(
    val slot: Int,
    val parentScope: CoroutineScope2,
    val context: AsyncStateMachine,
    val block: FloatMapper,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    /**
     * 0 before starting, 1 while waiting on the mutex and 2 while the function runs; any other
     * value is an illegal resume.
     */
    var label = 0

    var currentScope: CoroutineScope2? = null
    var savedReceiver: FloatMapper? = null
    /**
     * Set by create to the CoroutineScope from invoke. From label 0 on, it holds the Mutator
     * instead.
     */
    var result: Any? = null
    var savedMutex: Mutex? = null
    /**
     * Holds the function while waiting on the lock, then parentScope while the function runs, so
     * the label decides which cast applies.
     */
    var savedObject: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        val mutatorMutex: CoroutineScope2
        val mutex: Mutex
        val mutator: Mutator
        var outcome: Any? = value
        var failure: Throwable? = null

        when (label) {
            0, 1 -> {
                val receiver: FloatMapper?
                val function: ContinuationInterface
                if (label == 0) {
                    AppUtils.throwIfFailed(value)
                    val job = (result as CoroutineScope).coroutineContext.get(JobKey) as Job
                    mutator = Mutator(slot, job)
                    mutatorMutex = parentScope
                    // This runs before the lock is requested, so it happens even if the lock call
                    // suspends.
                    mutatorMutex.tryMutateOrCancel(mutator)
                    val lock = mutatorMutex.mutex
                    mutex = lock
                    result = mutator
                    savedMutex = mutex
                    function = context
                    savedObject = function
                    receiver = block
                    savedReceiver = receiver
                    currentScope = mutatorMutex
                    // Every local is saved and label set to 1 before locking, because a suspended
                    // lock resumes into the else branch, which reads them back from these fields.
                    label = 1
                    if (lock.lock(this) == suspended) {
                        return suspended
                    }
                } else {
                    mutatorMutex = currentScope!!
                    receiver = savedReceiver
                    function = savedObject as ContinuationInterface
                    mutex = savedMutex!!
                    mutator = result as Mutator
                    AppUtils.throwIfFailed(value)
                }
                // The fields are rewritten for label 2. savedObject now holds parentScope, and the
                // receiver and scope fields are cleared, since the label-2 resume needs only the
                // mutator, the mutex and parentScope.
                try {
                    result = mutator
                    savedMutex = mutex
                    savedObject = mutatorMutex
                    savedReceiver = null
                    currentScope = null
                    label = 2
                    // This continuation is passed as the completion, so a suspended function
                    // resumes here at label 2 with its result as value, and that value becomes
                    // outcome.
                    val callResult = function.invoke(receiver, this)
                    if (callResult == suspended) {
                        return suspended
                    }
                    outcome = callResult
                } catch (e: Throwable) {
                    // The failure is kept rather than thrown so that the cleanup below still runs.
                    failure = e
                }
            }

            2 -> {
                mutatorMutex = savedObject as CoroutineScope2
                mutex = savedMutex!!
                mutator = result as Mutator
                try {
                    AppUtils.throwIfFailed(value)
                } catch (e: Throwable) {
                    failure = e
                }
            }

            else -> {
                Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Whether the block finished or failed, clear the current mutator (if it is still ours) and release the lock.
        if (failure != null) {
            try {
                val reference = mutatorMutex.currentMutator
                // The loop ends once the swap to null succeeds or the field holds some other
                // mutator. For example, if a later mutator has replaced ours, get() differs and
                // that mutator is left in place.
                while (!reference.compareAndSet(mutator, null) && reference.get() === mutator) {
                }
                // Throwing inside the try routes the failure through the catch, which unlocks once
                // and rethrows it.
                throw failure
            } catch (e: Throwable) {
                mutex.unlock(null)
                throw e
            }
        }
        try {
            val reference = mutatorMutex.currentMutator
            while (!reference.compareAndSet(mutator, null) && reference.get() === mutator) {
            }
        } catch (e: Throwable) {
            mutex.unlock(null)
            throw e
        }
        // On success the mutex is unlocked only here; the catch above unlocks only if the swap
        // loop itself throws.
        mutex.unlock(null)
        return outcome
    }

    override fun create(completion: Continuation2, currentScope: Any?): Continuation2 {
        val continuation = LoadContinuation(slot, parentScope, context, block, completion)
        continuation.result = currentScope
        return continuation
    }

    /**
     * Each call builds a fresh continuation from the constructor values, with the scope in result,
     * and starts it at label 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val value = scope as CoroutineScope
        val completion2 = completion as Continuation2
        val continuation = create(completion2, value) as LoadContinuation
        return continuation.invokeSuspend(Unit)
    }
}
