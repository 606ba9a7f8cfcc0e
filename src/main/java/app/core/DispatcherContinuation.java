/*
 * Holds the resume state for a suspending call into AppDispatchers.suspendOn; invokeSuspend stores
 * the resumed value, sets the sign bit of labelState to mark a resumption, and re-enters suspendOn
 * with itself.
 */
package app.core;

import java.util.Iterator;

public final class DispatcherContinuation extends Continuation {
    public int labelState;
    public Object result;
    public final AppDispatchers scope;
    public Iterator pendingIterator;
    public SurveyAnswer contextHolder;
    public AppDispatchers owner;

    public DispatcherContinuation(AppDispatchers appDispatchers, Continuation continuation) {
        super(continuation);
        scope = appDispatchers;
    }

    @Override // app.core.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return AppDispatchers.suspendOn(scope, null, this);
    }
}
