package app.core;

/** Loads the icon that a custom icon tile shows (PreviewHost hands each tile its load). */
public interface TileLoader {
    Object load(PriorityKey icon);
}
