/*
 * Continuation frame for PermissionRequester.checkPermission: invokeSuspend stores the resumed
 * value, sets the top bit of state, and calls checkPermission again with a null first argument and
 * this frame.
 */
package app.core;

public final class FlowContinuation extends ResolvableSource {
    public Object argument;
    public int state;
    public final PermissionRequester owner;
    public String tag;

    public FlowContinuation(PermissionRequester permissionRequester, Continuation2 continuation) {
        super(continuation);
        this.owner = permissionRequester;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.argument = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.checkPermission(null, this);
    }
}
