/*
 * Continuation that, when resumed, stores the result, flags itself as resumed and re-enters
 * host.resume with itself.
 */
package app.core;

public final class SuspendContinuation9 extends Continuation {
    public String tag;
    public Owner owner;
    public Object result;
    public final Host host;
    public int resultState;

    public SuspendContinuation9(Host host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as resumed.
        resultState |= 0x80000000;
        // Passes itself so the host can read the stored result and flag.
        return host.resume(null, this);
    }
}
