package app.core;

/** Companion of {@link CodePoint}; it holds no members. */
public final class CodePointCompanion {
}
