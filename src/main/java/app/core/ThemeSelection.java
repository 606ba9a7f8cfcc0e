package app.core;

/** The theme that a selection applies to (target: a ThemeHost). */
public final class ThemeSelection {
    public final Object target;

    public ThemeSelection(Object target) {
        this.target = target;
    }
}
