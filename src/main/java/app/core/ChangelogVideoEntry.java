/*
 * Holds the fields of one video changelog list entry as final values, assigned once in the
 * constructor.
 */
package app.core;

/** A changelog item with a teaser video and a link to the full video. */
public final class ChangelogVideoEntry implements ChangelogItem {
    public final int versionCode;
    public final int titleRes;
    public final int iconRes;
    public final int messageRes;
    public final Object action;
    public final String teaserUrl;
    public final String videoUrl;
    public final int flags;

    /**
     * Copies each argument unchanged. Neither URL is checked here, so a null or empty string
     * passes through to whatever reads the entry.
     */
    public ChangelogVideoEntry(int versionCode, int titleRes, int iconRes, int messageRes, Object action,
                               String teaserUrl, String videoUrl, int flags) {
        this.versionCode = versionCode;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.messageRes = messageRes;
        this.action = action;
        this.teaserUrl = teaserUrl;
        this.videoUrl = videoUrl;
        this.flags = flags;
    }
}
