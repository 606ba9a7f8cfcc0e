package app.core;

/**
 * Reached only through its Companion, which callers read to have the class initialized.
 */
public final class EnumSerialization {
    public static final EnumSerializationCompanion Companion = new EnumSerializationCompanion();
}
