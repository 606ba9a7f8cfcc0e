/*
 * Resumes a suspended openSettingsIfDenied call on the owner: invokeSuspend records the delivered
 * data, sets the top bit of state and calls that method again with this frame.
 */
package app.core;

public final class PermissionFlow extends ResolvableSource {
    public int state;
    public String label;
    public String name;
    public Object data;
    public final PermissionRequester owner;

    public PermissionFlow(PermissionRequester owner, ResolvableSource continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        this.state |= 0x80000000;
        return owner.openSettingsIfDenied(null, this);
    }
}
