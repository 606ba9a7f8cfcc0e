package app.core;

/** When a theme was last applied: its id and the newest applied_on of its ThemeLogRecord rows. */
public final class ThemeLastApplied {
    public final String themeId;
    public final long lastAppliedOn;

    public ThemeLastApplied(String themeId, long lastAppliedOn) {
        this.themeId = themeId;
        this.lastAppliedOn = lastAppliedOn;
    }
}
