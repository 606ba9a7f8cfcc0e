/*
 * Handles clicks on a floating tip's buttons: type 0 logs a close event and runs the tip's close
 * callback, while any other type logs a "button_next" event and runs its next callback.
 */
package app.core;

import android.view.View;

import dralalio.launcher.onboarding.FloatingTipView;

public final class TipClickListener implements View.OnClickListener {
    public final FloatingTipView tipView;
    public final int type;

    public TipClickListener(FloatingTipView floatingTipView, int type) {
        this.type = type;
        this.tipView = floatingTipView;
    }

    @Override
    public final void onClick(View view) {
        int clickType = type;
        FloatingTipView floatingTipView = tipView;
        // Logging is skipped when the tip has no id, but the callback still runs; if the callback
        // is null the click only logs.
        switch (clickType) {
            case 0:
                String closeTipId = floatingTipView.tipId;
                if (closeTipId != null) {
                    LauncherApp.logEvent(2, 4, closeTipId, null);
                }
                TipCallback closeCallback = floatingTipView.closeCallback;
                if (closeCallback != null) {
                    closeCallback.invoke();
                    return;
                }
                return;
            default:
                String nextTipId = floatingTipView.tipId;
                if (nextTipId != null) {
                    LauncherApp.logEvent(5, 4, nextTipId, "button_next");
                }
                TipCallback nextCallback = floatingTipView.nextCallback;
                if (nextCallback != null) {
                    nextCallback.invoke();
                    return;
                }
                return;
        }
    }
}
