package app.core;

/**
 * A theme as the theme changes apply to it (ActionLambda 16 to 20): its name, for the log line, and the state that
 * holds its ThemeConfig, which each change replaces with a copy that has the one part changed.
 */
public final class ThemeDraft {
    public final String name;
    public final Observer state;

    public ThemeDraft(String name, Observer state) {
        this.name = name;
        this.state = state;
    }
}
