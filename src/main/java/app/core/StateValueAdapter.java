/*
 * Shows one SuspendableState as both a status source and a value source, reading its live fields
 * on every call.
 */
package app.core;

public final class StateValueAdapter implements StatusSource, ValueSource {
    public final SuspendableState state;

    @Override
    public final boolean isSuspended() {
        return this.state.suspended;
    }

    @Override 
    public final Object getValue() {
        return this.state.holder.getValue();
    }

    public StateValueAdapter(SuspendableState state) {
        this.state = state;
    }
}
