/*
 * Holds the state of a suspended repository.fetch call: on resume it stores the result, sets
 * label's high bit and calls fetch again with itself. A COROUTINE_SUSPENDED marker is returned
 * unchanged so the caller sees the call suspend again, and any other value is wrapped in a
 * ResultWrapper.
 */
package app.core;

import dralalio.launcher.theming.sharing.ThemeSharingRepository;

public final class PurchaseFetchContinuation extends ResolvableSource {
    public Object result;
    public int label;
    public final ThemeSharingRepository repository;

    public PurchaseFetchContinuation(ThemeSharingRepository repository, ResolvableSource completion) {
        super(completion);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        Object state = this.repository.fetch(this);

        if (state == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return state;
        }

        return new ResultWrapper(state);
    }
}
