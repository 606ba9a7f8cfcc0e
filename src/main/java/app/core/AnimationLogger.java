package app.core;

/** Where problems loading an animation's parts (a Lottie font asset) are reported; it keeps nothing. One instance. */
public final class AnimationLogger {
    public static final AnimationLogger INSTANCE = new AnimationLogger();

    private AnimationLogger() {
    }
}
