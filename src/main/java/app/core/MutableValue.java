package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A value that is handed to its observers once: setting a value marks it pending, and each
 * observer is wrapped in a OnceChangeObserver, so the first one that sees the pending value takes
 * it and clears it. Clearing (setting null) leaves the flag as it is.
 */
public class MutableValue extends MutableLiveData {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        super.observe(owner, new OnceChangeObserver(this, observer));
    }

    @Override
    public void setValue(Object value) {
        if (value != null) {
            pending.set(true);
        }
        super.setValue(value);
    }

    /** Sets the value (a state holder's update; expected is not compared). */
    public void update(Object expected, Object value) {
        setValue(value);
    }
}
