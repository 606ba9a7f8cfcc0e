package app.core;

/**
 * A row of the wallpaper table: its row id (entity_id, 0 for a new row), the wallpaper's id and
 * type, its data (where it comes from), its resource id and its crop (null when not cropped).
 */
public final class WallpaperEntity {
    public final int entityId;
    public final String id;
    public final String type;
    public final String data;
    public final int resourceId;
    public final String crop;

    public WallpaperEntity(int entityId, String id, String type, String data, int resourceId, String crop) {
        this.entityId = entityId;
        this.id = id;
        this.type = type;
        this.data = data;
        this.resourceId = resourceId;
        this.crop = crop;
    }
}
