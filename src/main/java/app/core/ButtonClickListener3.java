/*
 * Click listener that plays haptic feedback through its purchase sheet: a drag haptic on the
 * stored button, then a tick haptic for the position's current value. The mode is stored, but
 * every mode value runs the same two calls.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.ButtonOnBackground;

public final class ButtonClickListener3 implements View.OnClickListener {
    public final PurchaseSheetWithLevel host;
    public final ButtonOnBackground button;
    public final Position holder;
    public final int mode;

    public ButtonClickListener3(PurchaseSheetWithLevel dialogBuilder, ButtonOnBackground button, Position viewHolder3, int dialogLevel) {
        this.mode = dialogLevel;
        this.host = dialogBuilder;
        this.button = button;
        this.holder = viewHolder3;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:{
                PurchaseSheetWithLevel dialogBuilder = this.host;
                ((HapticHelper) dialogBuilder.haptics).performDragHaptic(this.button, true);
                // current is read at click time, so changes to the Position after construction
                // take effect.
                dialogBuilder.feedback.performTickHaptic(this.holder.current);
                return;
            }
            default:{
                PurchaseSheetWithLevel dialogBuilder2 = this.host;
                ((HapticHelper) dialogBuilder2.haptics).performDragHaptic(this.button, true);
                dialogBuilder2.feedback.performTickHaptic(this.holder.current);
            }
        }
    }
}
