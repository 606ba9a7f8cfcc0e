/*
 * Captures a target, a container, a delay and an animate flag so that a later run() forwards them
 * to the host Dispatcher2's dispatch, with null as the last argument.
 */
package app.core;

public final class DeferredInvocation implements Runnable {
    public final ViewContainer target;
    public final ViewContainer container;
    public final long delay;
    public final boolean animate;
    public final Dispatcher2 host;

    public DeferredInvocation(Dispatcher2 dispatcher2, ViewContainer target, ViewContainer container, long delay, boolean animate) {
        this.target = target;
        this.container = container;
        this.delay = delay;
        this.animate = animate;
        this.host = dispatcher2;
    }

    @Override
    public final void run() {
        boolean originalAnimate = this.animate;
        // All captured fields are final, so each run dispatches identical arguments.
        host.dispatch(this.target, this.container, this.delay, originalAnimate, null);
    }
}
