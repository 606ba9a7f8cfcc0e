package app.core;

import android.view.ViewConfiguration;

/**
 * Friction of a fling on the screen, as the platform's scrollers use it.
 */
public final class GravityConstants {
    public static final float value = ViewConfiguration.getScrollFriction();

    private GravityConstants() {
    }
}
