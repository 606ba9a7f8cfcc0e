package app.core;

/**
 * The column settings that the DI container hands out under this type: IconPackDownloadManager's iconPackStore, which
 * its explanation page plays the preview video through (PlaygroundPage.addVideo), so it is a VideoThumbnail.
 */
public class ColumnSettings extends VideoThumbnail {
    public ColumnSettings(MediaDataSources header, BackendClient body, AnimationSource media, Clock2 action,
                          ConsentSettings footer) {
        super(header, body, media, action, footer);
    }
}
