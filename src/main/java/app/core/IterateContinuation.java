/*
 * Holds the suspended state of ErrorReporter3.iterate: a state label, the source and iterator
 * being walked, and the value the call resumes with.
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;

public final class IterateContinuation extends ResolvableSource {
    public int label;
    public Serializable source;
    public Iterator iterator;
    public Object value;

    public IterateContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the label's top bit before re-entering iterate, which then receives only this
        // object as its state.
        this.label |= Integer.MIN_VALUE;
        return ErrorReporter3.iterate(null, null, this);
    }
}
