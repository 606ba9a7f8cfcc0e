package app.core;

import java.util.List;

/**
 * One category of the wallpaper list: its key, its wallpaper tiles, the header and footer shown
 * around them while it is expanded (no footer for the last category), and the tile shown while it
 * is collapsed.
 */
public final class SectionGroup {

    public final String key;
    public final List items;
    public final WallpaperSectionHeader header;
    public final SectionTile collapsedTile;
    public final SectionFooter footer;

    public SectionGroup(String key, List items, WallpaperSectionHeader header, SectionTile collapsedTile,
            SectionFooter footer) {
        this.key = key;
        this.items = items;
        this.header = header;
        this.collapsedTile = collapsedTile;
        this.footer = footer;
    }
}
