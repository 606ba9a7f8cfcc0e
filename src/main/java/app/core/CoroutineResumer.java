/*
 * Continuation that stores the value it is resumed with, then calls StringResolver.await again
 * with itself, so await can read result and state from it.
 */
package app.core;

public final class CoroutineResumer extends ResolvableSource {
    public Object result;
    public int state;
    public final StringResolver owner;

    public CoroutineResumer(StringResolver resolver, ResolvableSource completion) {
        super(completion);
        this.owner = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state and keeps its lower bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
