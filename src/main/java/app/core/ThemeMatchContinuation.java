/*
 * Carries the resume state for ThemeSelectionController.applyThemeMatch: the resumed value is
 * stored in result and the call is re-entered with this object.
 */
package app.core;

public final class ThemeMatchContinuation extends Continuation {
    public int label;
    public ContinuationState state;
    public Object result;
    public final ThemeSelectionController controller;

    public ThemeMatchContinuation(ThemeSelectionController themeSelectionController, Continuation continuation) {
        super(continuation);
        this.controller = themeSelectionController;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, before applyThemeMatch is called
        // again with null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.controller.applyThemeMatch(null, null, this);
    }
}
