package app.core;

/**
 * The column settings that the DI container hands out under this type: IconPackDownloadManager's iconPackStore, which
 * its explanation page plays the preview video through (PlaygroundPage.addVideo), so it is a VideoThumbnail. The manager
 * also takes this key as its ScreenNavigator and casts its SelectionStore key to this type (ActionDispatcher6 17).
 */
public class ColumnSettings extends VideoThumbnail implements ScreenNavigator, SelectionStore {
    public ColumnSettings(MediaDataSources header, BackendClient body, AnimationSource media, Clock2 action,
                          ConsentSettings footer) {
        super(header, body, media, action, footer);
    }
}
