package app.core;

/** A state whose value is held by holder and whose reads may be suspended (StateValueAdapter passes both on). */
public final class SuspendableState {
    public boolean suspended;
    public ValueSource holder;

    public SuspendableState(ValueSource holder) {
        this.holder = holder;
    }
}
