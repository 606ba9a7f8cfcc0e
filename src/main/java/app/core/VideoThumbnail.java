package app.core;

/**
 * The player that a dialog page's video tile plays in (PlaygroundPage.addVideo, which hands it to the tile's
 * binder with the video); the page itself uses no member of it.
 */
public class VideoThumbnail {
}
