package dralalio.launcher.themes;

import app.core.ThemeFont;
import app.core.ThemeId;

/**
 * One predefined theme of ThemeCatalog: its id, wallpaper, colour (#RRGGBB), icon pack id,
 * at-a-glance style uuid, font and settings, and whether it is available.
 */
public final class ThemeDefinition {
    /** What its serializers (SerializerFactory2) load first. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final String id;
    public final PredefinedThemeWallpaper wallpaper;
    public final String colorString;
    public final String iconPackId;
    public final String atAGlanceStyleUuid;
    public final ThemeFont font;
    public final ThemeSettings settings;
    public final boolean available;
    /** The id as a ThemeId (the key of the wallpaper that the theme sets). */
    public final ThemeId themeId;
    /** The name the themes list shows: the catalog gives no other, so its id. */
    public final String name;
    /** The line under the name; the catalog gives none. */
    public final CharSequence subtitle = null;
    /** Whether only pro users may apply it; the catalog locks none. */
    public final boolean isLocked = false;
    /** The theme's icon pack id, which the themes list parses for its pack preview (PackParser). */
    public final String packJson;

    public ThemeDefinition(String id, PredefinedThemeWallpaper wallpaper, String colorString, String iconPackId,
                           String atAGlanceStyleUuid, ThemeFont font, ThemeSettings settings, boolean available) {
        this.id = id;
        this.wallpaper = wallpaper;
        this.colorString = colorString;
        this.iconPackId = iconPackId;
        this.atAGlanceStyleUuid = atAGlanceStyleUuid;
        this.font = font;
        this.settings = settings;
        this.available = available;
        this.themeId = new ThemeId(id);
        this.name = id;
        this.packJson = iconPackId;
    }

    /**
     * With defaults: bit 0x40 leaves settings at its default (no mode and no icon shape of its own,
     * the preview unscaled), which the themes list and the theme cards read, and available keeps its
     * default, true.
     */
    public ThemeDefinition(String id, PredefinedThemeWallpaper wallpaper, String colorString, String iconPackId,
                           String atAGlanceStyleUuid, ThemeFont font, ThemeSettings settings, int defaults) {
        this(id, wallpaper, colorString, iconPackId, atAGlanceStyleUuid, font,
                (defaults & 0x40) != 0 ? new ThemeSettings(1f, null, 0, null, 0) : settings, true);
    }
}
