/*
 * Passes a content velocity to the view, swallowing LinkageError where the running platform lacks
 * setFrameContentVelocity.
 */
package app.core;

import android.view.View;

public abstract class FrameVelocityHelper {
    public static void setFrameVelocity(View view, float frameRateVelocityPx) {
        try {
            view.setFrameContentVelocity(frameRateVelocityPx);
        } catch (LinkageError e) {
        }
    }
}
