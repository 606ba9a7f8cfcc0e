package app.core;

import android.view.View;

/** Plays the launcher's haptic feedback. */
public interface HapticController {
    /** A light tick on the view, as when the fast scroller passes from one section to the next. */
    void performTickHaptic(View view);
}
