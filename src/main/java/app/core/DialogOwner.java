package app.core;

/**
 * Reached only through its Companion, which callers read to have the class initialized.
 */
public final class DialogOwner {
    public static final DialogOwnerCompanion Companion = new DialogOwnerCompanion();
}
