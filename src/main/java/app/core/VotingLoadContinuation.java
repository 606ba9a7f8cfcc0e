/*
 * Carries the state of a suspended VotingLoader.load, including ApiClient, tag and pending-list
 * fields. invokeSuspend records the result, sets state's sign bit, then calls load again passing
 * itself.
 */
package app.core;

import dralalio.launcher.util.exception.HttpException;

import java.util.List;

// Continuation
public final class VotingLoadContinuation extends ResolvableSource {
    public Object final$result;
    public final VotingLoader loader;
    public int state;
    public ApiClient owner;
    public String tag;
    public List pending;

    public VotingLoadContinuation(VotingLoader loader, Continuation2 source) {
        super(source);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) throws HttpException {
        this.final$result = result;
        this.state |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
