package app.core;

/** One theme of the studio update: its title and message strings. */
public final class StudioThemeItem {
    public final int titleRes;
    public final int messageRes;

    public StudioThemeItem(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }
}
