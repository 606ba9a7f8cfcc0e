/*
 * Resumes a suspended resumeWith call on the host: invokeSuspend stores the delivered value, sets
 * the top bit of state and calls resumeWith again with this frame.
 */
package app.core;

public final class ContinuationFrame extends ResolvableSource {
    public int state;
    public DialogBuilder caller;
    public Object result;
    public final SuspendingHost host;

    public ContinuationFrame(SuspendingHost host, ResolvableSource continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return host.resumeWith(null, this);
    }
}
