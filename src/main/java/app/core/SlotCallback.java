/*
 * Implements a one-argument callback whose mode, fixed at construction, decides how the argument
 * updates holder.selected. Mode 0 always stores the argument. Mode 1 stores an enabled Selection
 * only when nothing is selected yet. Any other mode stores a Candidate whose lock is locked, and
 * that locked case is the only one that returns false.
 */
package app.core;

public final class SlotCallback extends OrdinalBase implements ActionFunction {

    public final int mode;
    public final SettingsHolder holder;

    public SlotCallback(int mode, SettingsHolder holder) {
        super(1);
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object arg) {
        int mode = this.mode;
        SettingsHolder holder = this.holder;
        switch (mode) {
            case 0: {
                holder.selected = (Query) arg;
                return true;
            }
            case 1: {
                Selection slot = (Selection) arg;
                Object currentSlot = holder.selected;
                // A slot that is already selected is never replaced here, even by another enabled
                // slot.
                if (currentSlot == null && slot.enabled) {
                    holder.selected = slot;
                }
                return true;
            }
            default: {
                Candidate indicator = (Candidate) arg;
                boolean result = true;
                // The Candidate is cast to AnimationEvaluator to read its lock, so an argument of
                // any other type throws ClassCastException.
                if (((AnimationEvaluator) indicator).lock.locked) {
                    holder.selected = indicator;
                    result = false;
                }
                return result;
            }
        }
    }
}
