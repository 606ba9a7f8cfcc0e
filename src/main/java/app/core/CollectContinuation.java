/*
 * Continuation that stores the resumed result, sets the top bit of stateFlags, and re-enters the
 * owner's map with itself to carry on the suspended call.
 */
package app.core;

public final class CollectContinuation extends ResolvableSource {
    public ValueMapper collector;
    public Object result;
    public int resultIndex;
    public int stateFlags;
    public final ConnectionChecker owner;

    public CollectContinuation(ConnectionChecker owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    public final Object resume(Object result) {
        this.result = result;
        stateFlags |= Integer.MIN_VALUE;
        return owner.map(null, this);
    }
}
