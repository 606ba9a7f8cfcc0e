package app.core;

/** An icon drawn from text: the title's letters, and below them the subtitle when there is one, in font. */
public final class LabelIconRequest {
    public final LauncherModel iconConfig;
    public final String title;
    public final String subtitle;
    public final FontSettings font;

    public LabelIconRequest(LauncherModel iconConfig, String title, String subtitle, FontSettings font) {
        this.iconConfig = iconConfig;
        this.title = title;
        this.subtitle = subtitle;
        this.font = font;
    }
}
