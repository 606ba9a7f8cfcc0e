package app.core;

/** Options of a dialog that a builder collects beside its content: persistent marks a dialog to keep (set with its tag). */
public final class DialogOptions {
    public boolean persistent;
}
