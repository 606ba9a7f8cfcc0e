package app.core;

/** A custom icon that the icon dialog offers for an entry, one tile each (PreviewHost.buildTiles). */
public interface PriorityKey {
}
