package app.core;

/**
 * The type of EnumSerialization.Companion.
 */
public final class EnumSerializationCompanion {
}
