/*
 * Adjusts the count field of its target up or down, the target's type picked by kind.
 */
package app.core;

public final class RefCounter {
    public final int kind;
    public final Object target;

    public RefCounter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 adjusts the ComposerAdapter count; every other kind adjusts the CounterHolder count.
     */
    public final void increment() {
        if (kind == 0) {
            ((ComposerAdapter) target).count++;
        } else {
            ((CounterHolder) target).count++;
        }
    }

    public final void decrement() {
        // Uses the same kind dispatch as increment; a target of the wrong type for its kind fails
        // the cast with ClassCastException.
        if (kind == 0) {
            ((ComposerAdapter) target).count--;
        } else {
            ((CounterHolder) target).count--;
        }
    }
}
