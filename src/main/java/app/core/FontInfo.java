package app.core;

/**
 * A font that the app ships, as the licences screen lists it: its key, the string of its name, the
 * string of its copyright line (null when it has none) and the string of its licence text.
 */
public final class FontInfo {
    public final String key;
    public final int titleRes;
    public final Integer headerRes;
    public final int textRes;

    public FontInfo(String key, int titleRes, Integer headerRes, int textRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.headerRes = headerRes;
        this.textRes = textRes;
    }
}
