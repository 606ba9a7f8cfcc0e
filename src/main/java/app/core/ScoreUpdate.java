package app.core;

/**
 * A row of the Shortcut table: the shortcut, its labels, flags, type, usage score and custom icon.
 * Callers change flags and score before the row is written back. As an ItemMetadata it reads as the
 * row that ShortcutAction2 is built from (toRecord gives it back).
 */
public final class ScoreUpdate implements ItemMetadata {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final String shortcutId;
    public final String launchIntents;
    public final String label;
    public final UserInfo normalizedLabel;
    public final String sectionLabel;
    public int flags;
    public final int type;
    /** The usage column. */
    public int score;
    public final Long customIconId;

    public ScoreUpdate(int id, String packageName, String className, long user, String shortcutId,
                       String launchIntents, String label, UserInfo normalizedLabel, String sectionLabel,
                       int flags, int type, int score, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.flags = flags;
        this.type = type;
        this.score = score;
        this.customIconId = customIconId;
    }

    @Override public Long getDuration() { return customIconId; }
    @Override public String getAuthor() { return className; }
    @Override public long getTimestamp() { return user; }
    @Override public UserInfo getSource() { return normalizedLabel; }
    @Override public String getDescription() { return sectionLabel; }
    @Override public int getWidth() { return flags; }
    @Override public String getTitle() { return packageName; }
    @Override public int getCount() { return score; }
    @Override public String getMimeType() { return label; }
    @Override public int getHeight() { return type; }
    @Override public String getThumbnailUrl() { return shortcutId; }
    @Override public int getId() { return id; }
    @Override public String getPath() { return launchIntents; }
}
