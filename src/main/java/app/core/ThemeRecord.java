package app.core;

/**
 * A row of the Theme table: a theme kept for one wallpaper (theme_id, wallpaper_id) with its icon
 * pack, icon size and shape, font and hybrid mode, text colour strategy and theme colour (null
 * when not set), At a Glance style, top padding, and when and why it was made (creation_reason,
 * with an optional payload).
 */
public final class ThemeRecord {
    public final String themeId;
    public final String wallpaperId;
    public final String iconPackPackageName;
    public final String iconPackDisplayName;
    public final int iconSizePercentage;
    public final int iconShapeId;
    public final String fontId;
    public final boolean preferHybridMode;
    public final Integer textColorStrategy;
    public final Integer themeColorOverride;
    public final String atAGlanceStyleUuid;
    public final float topPaddingPercentage;
    public final long createdAt;
    public final String creationReason;
    public final String creationReasonPayload;

    public ThemeRecord(String themeId, String wallpaperId, String iconPackPackageName, String iconPackDisplayName,
                       int iconSizePercentage, int iconShapeId, String fontId, boolean preferHybridMode,
                       Integer textColorStrategy, Integer themeColorOverride, String atAGlanceStyleUuid,
                       float topPaddingPercentage, long createdAt, String creationReason, String creationReasonPayload) {
        this.themeId = themeId;
        this.wallpaperId = wallpaperId;
        this.iconPackPackageName = iconPackPackageName;
        this.iconPackDisplayName = iconPackDisplayName;
        this.iconSizePercentage = iconSizePercentage;
        this.iconShapeId = iconShapeId;
        this.fontId = fontId;
        this.preferHybridMode = preferHybridMode;
        this.textColorStrategy = textColorStrategy;
        this.themeColorOverride = themeColorOverride;
        this.atAGlanceStyleUuid = atAGlanceStyleUuid;
        this.topPaddingPercentage = topPaddingPercentage;
        this.createdAt = createdAt;
        this.creationReason = creationReason;
        this.creationReasonPayload = creationReasonPayload;
    }
}
