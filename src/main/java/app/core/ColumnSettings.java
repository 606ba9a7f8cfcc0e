package app.core;

/**
 * The column settings that the DI container hands out under this type: IconPackDownloadManager's iconPackStore, which
 * its explanation page plays the preview video through (PlaygroundPage.addVideo), so it is a VideoThumbnail.
 */
// Also the SelectionStore that IconPackDownloadManager takes it from (ActionDispatcher6 17 in the first commit): one object.
public class ColumnSettings extends VideoThumbnail implements SelectionStore {
    public ColumnSettings(MediaDataSources header, BackendClient body, AnimationSource media, Clock2 action,
                          ConsentSettings footer) {
        super(header, body, media, action, footer);
    }
}
