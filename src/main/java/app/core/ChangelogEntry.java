/*
 * Holds the fields of one changelog list entry as final values, set once by the constructor and
 * never changed afterwards.
 */
package app.core;

/** A changelog item with an animation and a blog post link. */
public final class ChangelogEntry implements ChangelogItem {
    public final int versionCode;
    public final int titleRes;
    public final int iconRes;
    public final int messageRes;
    public final boolean isNew;
    public final int animationRes;
    public final String blogUrl;
    public final boolean seasonal;
    public final Object action;
    public final int flags;

    /**
     * Stores each argument as given, in parameter order, with no checks. Nothing here rejects a
     * null blogUrl or action, and none of the ints is checked against a range.
     */
    public ChangelogEntry(int versionCode, int titleRes, int iconRes, int messageRes, boolean isNew,
                          int animationRes, String blogUrl, boolean seasonal, Object action, int flags) {
        this.versionCode = versionCode;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.messageRes = messageRes;
        this.isNew = isNew;
        this.animationRes = animationRes;
        this.blogUrl = blogUrl;
        this.seasonal = seasonal;
        this.action = action;
        this.flags = flags;
    }
}
