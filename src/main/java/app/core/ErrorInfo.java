package app.core;

/**
 * Why a theme could not be shared, as its error sheet explains it: the icon of the cause, a title
 * (message), what went wrong (detail), how to fix it (steps) and, for some causes, a help link.
 * ThemeShareController builds one per fixable sharing error (under the name ShareErrorInfo).
 */
public final class ErrorInfo {
    public final int iconRes;
    public final CharSequence message;
    public final CharSequence detail;
    public final CharSequence steps;
    public final String link;

    public ErrorInfo(int iconRes, CharSequence message, CharSequence detail, CharSequence steps, String link) {
        this.iconRes = iconRes;
        this.message = message;
        this.detail = detail;
        this.steps = steps;
        this.link = link;
    }
}
