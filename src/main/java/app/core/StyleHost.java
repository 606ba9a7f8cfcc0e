package app.core;

/**
 * Reached only through its Companion, which callers read to have the class initialized.
 */
public final class StyleHost {
    public static final StyleHostCompanion Companion = new StyleHostCompanion();
}
