/*
 * Click handler for a positive and negative button pair on a ToggleTarget; the constructor's
 * argument order sets the mode (ToggleTarget first gives 0, TrackedScreen first gives 1). Both
 * modes send an event with one of the target's keys and 5, record the button type, then launch a
 * coroutine on the target's scope. Mode 0 also plays a drag haptic and uses the primary key, while
 * mode 1 uses the fallback key.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final ToggleTarget state;
    public final TrackedScreen owner;

    public OptionClickListener(TrackedScreen tracked, ToggleTarget target) {
        this.mode = 1;
        this.state = target;
        this.owner = tracked;
    }

    public OptionClickListener(ToggleTarget target, TrackedScreen tracked) {
        this.mode = 0;
        this.owner = tracked;
        this.state = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ToggleTarget target = state;
                AnimationSource tapFeedback = target.animation;
                TextView textView = target.view;
                ((HapticFeedbackHelper) tapFeedback).performDragHaptic(textView, true);
                String key = target.keys.primaryKey;
                TrackedScreen tracked = owner;
                tracked.sendEvent(key, 5);
                target.buttonType = ButtonType.POSITIVE;
                CoroutineLauncher.launch(target.scope, null, 0, new CoroutineLambda(target, view, tracked, null, 6), 3);
                return;
            }
            default: {
                ToggleTarget target = state;
                String key = target.keys.fallbackKey;
                TrackedScreen tracked = owner;
                tracked.sendEvent(key, 5);
                target.buttonType = ButtonType.NEGATIVE;
                CoroutineLauncher.launch(target.scope, null, 0, new HomeLaunchCoroutine(target, view, null, 28), 3);
                return;
            }
        }
    }
}
