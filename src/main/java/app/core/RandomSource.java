package app.core;

import kotlin.random.Random;

/** The random numbers that the app draws from: Kotlin's default random source. */
public final class RandomSource {
    public static final Random DEFAULT = Random.Default;

    private RandomSource() {
    }
}
