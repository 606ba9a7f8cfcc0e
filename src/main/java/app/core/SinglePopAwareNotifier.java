package app.core;

/** State checks of the audio processors (SpeedPitchAudioProcessor). */
public final class SinglePopAwareNotifier {
    private SinglePopAwareNotifier() {
    }

    /** Fails with IllegalStateException when the state the caller expects does not hold. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
