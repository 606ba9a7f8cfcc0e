/*
 * Keeps the saved locals, label and incoming result of a suspended LauncherContext operation so
 * that operation can pick up where it stopped. invokeSuspend stores the result, marks the label
 * and re-enters owner.resume with this object.
 */
package app.core;

import dralalio.launcher.backend.account.model.AuthenticationResponse;
import dralalio.launcher.niagarald.LauncherContext;

public final class SuspendingCall extends ResolvableSource {

    public final LauncherContext owner;
    public int savedInt;
    public AuthenticationResponse response;
    public PurchaseKeys context;
    public ChildJob scope;
    public Object result;
    public Failure2 dispatcher;
    public SessionExtras extra;
    public int label;

    public SuspendingCall(LauncherContext owner, ResolvableSource source) {
        super(source);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        Object resume = this.owner.resume(this);
        // The suspended marker is passed back unchanged; any other value, null included, reaches
        // the caller wrapped in a ResultWrapper.
        return resume == CoroutineState.COROUTINE_SUSPENDED ? resume : new ResultWrapper(resume);
    }
}
