/*
 * Lets PermissionStore.isPermissionGranted resume after suspending: it keeps the resumed result
 * and a state word, then calls that method again with itself as the continuation.
 */
package app.core;

public final class PermissionCheckContinuation extends ResolvableSource {
    public Object result;
    public int state;
    public final PermissionStore owner;

    public PermissionCheckContinuation(PermissionStore owner, ResolvableSource completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit to mark this continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // Passing null with this continuation makes the owner pick up from the saved state instead
        // of starting a new check.
        return this.owner.isPermissionGranted(null, this);
    }
}
