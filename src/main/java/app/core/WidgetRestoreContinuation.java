/*
 * Holds the suspended state of a widget restore call: a label, a clock-params scope and the
 * resumed result.
 */
package app.core;

import dralalio.launcher.backup.widgets.WidgetBackup;

public final class WidgetRestoreContinuation extends ResolvableSource {

    public final WidgetBackup backup;

    public int label;
    public ClockTextParams scope;
    public Object result;

    public WidgetRestoreContinuation(WidgetBackup backup, ResolvableSource completion) {
        super(completion);
        this.backup = backup;
    }

    @Override
    public final Object resume(Object result) {
        // Stores the result, sets the top bit of label, then re-enters backup.restore with a null
        // first argument and this object to continue from the saved state.
        this.result = result;
        this.label |= 0x80000000;
        return backup.restore(null, this);
    }
}
