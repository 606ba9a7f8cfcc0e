package app.core;

/** The event names that a dialog option reports for its positive click (primaryKey) and its negative click (fallbackKey). */
public final class ButtonEventKeys {
    public String primaryKey;
    public String fallbackKey;
}
