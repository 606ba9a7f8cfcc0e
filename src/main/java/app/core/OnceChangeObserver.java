package app.core;

import androidx.lifecycle.Observer;

/**
 * Forwards a change to the delegate only while the target has a pending value, then clears that value.
 */
public final class OnceChangeObserver implements Observer {

    public final MutableValue target;

    public final Observer delegate;

    public OnceChangeObserver(MutableValue mutableValue, Observer delegate) {
        super();

        this.target = mutableValue;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(final Object t) {
        MutableValue mutableValue = this.target;
        // The pending flag is flipped atomically, so only the first call to see a pending value
        // forwards it; later calls return without clearing.
        if (!mutableValue.pending.compareAndSet(true, false)) return;

        // A null value is not forwarded, but it still consumes the pending flag.
        if (t != null) {
            this.delegate.onChanged(t);
        }

        this.target.setValue(null);
    }
}
