/*
 * Passes one value from a shared source to a Target2 callback, with the callback and value fixed
 * by an index chosen at construction; every apply casts its argument to Target2, so any other
 * argument type throws ClassCastException.
 */
package app.core;

/** Forwards one value of the source, chosen by index, to the target passed to {@link #apply}. */
public final class ValueApplier implements Applier {
    /**
     * Values 0 to 8 each select their own callback, and any other value, negatives included,
     * selects the parameters callback.
     */
    public final int index;
    public final Source2 source;

    public ValueApplier(Source2 source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final void apply(Object param) {
        // Source fields are read when apply runs, so each call forwards current values rather than
        // those at construction.
        switch (this.index) {
            case 0: {
                Target2 target2 = (Target2)param;
                target2.onValueChanged(source.sharedValue);
                return;
            }
            case 1: {
                Target2 target2 = (Target2)param;
                target2.onValue(source.sharedValue);
                return;
            }
            case 2: {
                Target2 target2 = (Target2)param;
                // A payload of another type throws ClassCastException here, while null passes the
                // cast.
                target2.onPayloadChanged((PayloadInfo)source.selection.payload);
                return;
            }
            case 3: {
                Target2 target2 = (Target2)param;
                target2.onEnabledChanged(source.enabled);
                return;
            }
            case 4: {
                Target2 target2 = (Target2)param;
                boolean bl = source.requested;
                target2.onStateAndRequestChanged(source.state, bl);
                return;
            }
            case 5: {
                Target2 target2 = (Target2)param;
                target2.onStateChanged(source.state);
                return;
            }
            case 6: {
                Target2 target2 = (Target2)param;
                boolean bl = source.requested;
                target2.onRequestChanged(source.reason, bl);
                return;
            }
            case 7: {
                Target2 target2 = (Target2)param;
                target2.onRestrictionChanged(source.restriction);
                return;
            }
            case 8: {
                Target2 target2 = (Target2)param;
                // The derived state is recomputed by the source on every call instead of read from
                // a field.
                target2.onDerivedStateChanged(source.derivedState());
                return;
            }
        }
        // Reached only when no case matched and returned.
        Target2 target2 = (Target2)param;
        target2.onParametersChanged(source.parameters);
    }

}
