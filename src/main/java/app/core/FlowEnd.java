package app.core;

import kotlin.KotlinNothingValueException;

/**
 * The end of collecting a flow that never completes (a state or shared flow): reaching it is impossible,
 * so it throws Kotlin's KotlinNothingValueException, as compiled Kotlin does after such a collect.
 */
public final class FlowEnd {
    private FlowEnd() {
    }

    public static void log() {
        throw new KotlinNothingValueException();
    }
}
