/*
 * Wraps an optional delegate Request2 and forwards most queries and listener calls to it.
 * getDelegate swaps in ClientStateLock.nullRequest when there is no delegate. The wrapper keeps
 * its own primary and secondary keys, resolved at construction from the given keys and the
 * delegate's keys. useDelegate decides how lookup and derive reach the delegate: either with the
 * resolved key, or with null and the key reapplied afterwards. Several lifecycle operations are
 * unsupported and end by throwing.
 */
package app.core;

public final class FallbackRequest extends Request2 {
    public final Request2 delegate;
    public final long timestamp;
    public final boolean useDelegate;
    public ActionHandler primaryKey;
    public ActionHandler secondaryKey;
    public final boolean propagateCancel;

    public FallbackRequest(Request2 delegate, ActionHandler primaryKey, ActionHandler secondaryKey, boolean useDelegate, boolean propagateCancel) {
        // The primary handler is chosen between the given key and the delegate's primary according
        // to useDelegate. The secondary handlers are chained. The helpers fill in nullRequest
        // defaults when the delegate has none.
        super(0L, RequestId.sequenceNumber, ClientStateLock.chooseHandler(primaryKey, primaryOf(delegate), useDelegate), ClientStateLock.chainHandlers(secondaryKey, secondaryOf(delegate)));
        this.delegate = delegate;
        this.useDelegate = useDelegate;
        this.propagateCancel = propagateCancel;
        // The resolved keys that super stored are copied into these mutable fields, which the key
        // getters and later derive calls read.
        this.primaryKey = this.defaultPrimaryKey;
        this.secondaryKey = this.defaultSecondaryKey;
        this.timestamp = AudioHolder.now();
    }

    private static ActionHandler primaryOf(Request2 request) {
        ActionHandler primary;
        // Falls back to the null request's default when there is no delegate or it has no primary
        // key.
        return request != null && (primary = request.getPrimaryKeyValue()) != null ? primary : ClientStateLock.nullRequest.defaultPrimaryKey;
    }

    private static ActionHandler secondaryOf(Request2 request) {
        ActionHandler secondary;
        return request != null && (secondary = request.getSecondaryKey()) != null ? secondary : ClientStateLock.nullRequest.defaultSecondaryKey;
    }

    @Override
    public final void dispatchEvent(Callback2 callback2) {
        RequestErrors.unsupported();
        throw null;
    }

    @Override
    public final void attach(RequestId requestId) {
        RequestErrors.unsupported();
        throw null;
    }

    @Override
    public final int getSize() {
        return getDelegate().getSize();
    }

    @Override
    public final BitmapUtils2 getRequest() {
        return getDelegate().getRequest();
    }

    @Override
    public final void addListener(RequestListener requestListener) {
        getDelegate().addListener(requestListener);
    }

    @Override
    public final long getId() {
        return getDelegate().getId();
    }

    @Override
    public final void markCanceled() {
        // The wrapper is always flagged canceled, but the delegate is canceled only when
        // propagateCancel was set. Wrappers made by derive always set it.
        this.canceled = true;
        Request2 delegate;
        if (this.propagateCancel && (delegate = this.delegate) != null) {
            delegate.markCanceled();
        }
    }

    @Override
    public final RequestId getRequestKey() {
        return getDelegate().getRequestKey();
    }

    @Override
    public final ActionHandler getPrimaryKey() {
        return this.primaryKey;
    }

    public final Request2 getDelegate() {
        Request2 request2 = this.delegate;
        // Because of this substitution, the forwarding methods never dereference a missing
        // delegate.
        return request2 == null ? ClientStateLock.nullRequest : request2;
    }

    @Override
    public final void cancel() {
        RequestErrors.unsupported();
        throw null;
    }

    @Override
    public final ActionResult lookup(ActionHandler key) {
        ActionHandler resolvedKey = ClientStateLock.chooseHandler(key, this.primaryKey, true);
        if (!this.useDelegate) {
            // With useDelegate off, the delegate is asked without a key and the resolved key is
            // applied to its result instead.
            return ClientStateLock.wrapResult(getDelegate().lookup(null), resolvedKey, true);
        }
        return getDelegate().lookup(resolvedKey);
    }

    @Override
    public final Request2 derive(ActionHandler key, ActionHandler chainedKey) {
        ActionHandler resolvedKey = ClientStateLock.chooseHandler(key, this.primaryKey, true);
        ActionHandler resolvedChainedKey = ClientStateLock.chainHandlers(chainedKey, this.secondaryKey);

        if (!this.useDelegate) {
            // Without delegate keys, the derived request is wrapped again with useDelegate off and
            // cancel propagation on, so the resolved keys stay attached down the chain.
            Request2 derived = getDelegate().derive(null, resolvedChainedKey);
            return new FallbackRequest(derived, resolvedKey, resolvedChainedKey, false, true);
        }
        return getDelegate().derive(resolvedKey, resolvedChainedKey);
    }

    @Override
    public final Callback2 getCallback() {
        return getDelegate().getCallback();
    }

    @Override
    public final boolean isActive() {
        return getDelegate().isActive();
    }

    @Override
    public final ActionHandler getSecondaryKey() {
        return this.secondaryKey;
    }

    @Override
    public final void setPriority(int priority) {
        getDelegate().setPriority(priority);
    }

    @Override
    public final void recycle() {
        getDelegate().recycle();
    }

    @Override
    public final void setTimeout(long timeout) {
        RequestErrors.unsupported();
        throw null;
    }

    @Override
    public final ActionHandler getPrimaryKeyValue() {
        // Returns the same field as getPrimaryKey; primaryOf reads this accessor when a
        // FallbackRequest is itself a delegate.
        return this.primaryKey;
    }

    @Override
    public final void clearState() {
        RequestErrors.unsupported();
        throw null;
    }
}
