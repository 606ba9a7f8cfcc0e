package app.core;

/**
 * A screen that asks other activities for results (ThemeEditorFragment registers its result launcher
 * when it is made); its callers reach no member of it.
 */
public interface ActivityResultConsumer {
}
