/*
 * Continuation for AbstractComponentResolver.resolveComponent: on resume it stores the result,
 * sets a flag bit in stateBits and calls resolveComponent again with itself.
 */
package app.core;

public final class ComponentResolveContinuation extends Continuation {
    public final AbstractComponentResolver channel;

    public Object result;

    public KeyedValue keyedValue;

    public AbstractComponentResolver owner;

    public Object savedState;

    public int index;

    public int stateBits;

    public boolean wasResumed;

    public ComponentResolveContinuation(AbstractComponentResolver channelManager, Continuation continuation) {
        super(continuation);
        this.channel = channelManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only bit 31 (0x80000000), so the lower state bits stay as they
        // were.
        this.stateBits |= Integer.MIN_VALUE;
        return AbstractComponentResolver.resolveComponent(this.channel, null, null, 0, null, false, this);
    }
}
