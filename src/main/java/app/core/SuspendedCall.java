/*
 * Holds the suspended state of a CollectorWrapper.emit call: resume stores the delivered value,
 * sets the top bit of state and calls emit again with this object.
 */
package app.core;

public final class SuspendedCall extends ResolvableSource {

    public final CollectorWrapper owner;
    public Object result;
    public int state;
    public Object items;
    public Object text;

    public SuspendedCall(CollectorWrapper owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
