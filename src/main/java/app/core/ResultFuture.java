/*
 * Receives a result for its owner: setResult stores the value, sets the top bit of state while
 * keeping the lower bits, and passes itself back to owner.execute, returning whatever that call
 * returns.
 */
package app.core;

public final class ResultFuture extends ResolvableSource {
    public int state;
    public Object value;
    public final BubbleViewModel owner;

    public ResultFuture(BubbleViewModel owner, ResolvableSource parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object setResult(Object result) {
        this.value = result;
        this.state |= 0x80000000;
        return this.owner.execute(null, null, this);
    }
}
