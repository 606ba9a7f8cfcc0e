/*
 * Holds a dialog and a mode so that compute() later dismisses that dialog and returns the constant
 * held in unit; the mode is stored but does not change the outcome.
 */
package app.core;

import app.core.Iggxu3NMIiEWlZaeE;

public final class DeferredResult implements Computation {
    public final int mode;
    public final HighlightFavoritesDialog target;

    public DeferredResult(HighlightFavoritesDialog target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object compute() {
        int mode = this.mode;
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        HighlightFavoritesDialog target = this.target;
        // Mode 0 and every other mode both dismiss the dialog once and return unit.
        switch (mode) {
            case 0:
                target.dismiss();
                return unit;
            default:
                target.dismiss();
                return unit;
        }
    }
}
