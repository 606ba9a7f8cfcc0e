package app.core;

/**
 * Reached only through its Companion, which callers read to have the class initialized.
 */
public final class OptionalHost {
    public static final OptionalHostCompanion Companion = new OptionalHostCompanion();
}
