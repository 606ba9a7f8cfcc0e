package app.core;

/** Where the media row's cover is loaded into (MediaHsiItem.artworkTarget); the row only clears it when it starts. */
public interface ArtworkTarget {
}
