package app.core;

/**
 * Reached only through its Companion, which callers read to have the class initialized.
 */
public final class FlagHost {
    public static final FlagHostCompanion Companion = new FlagHostCompanion();
}
