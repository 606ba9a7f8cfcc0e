package app.core;

/** Defaults of the app's spring animations: Compose's default animation duration, in milliseconds. */
public final class SpringConstants {
    public static final int DEFAULT = androidx.compose.animation.core.AnimationConstants.DefaultDurationMillis;

    private SpringConstants() {
    }
}
