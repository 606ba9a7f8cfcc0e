package app.core;

/** Which Kotlin language version a piece of metadata was written for; only the first is told apart. */
public enum KotlinVersionKind {
    CURRENT,
    OTHER
}
