package app.core;

/**
 * A source of the icons that home screen previews draw (the icon pack settings): the listeners it
 * tells when the icons change (HomePreviewListener.onIconsChanged); ThemeEditorFragment joins them
 * while it is started.
 */
public interface ContentLoaderListener {
    ListenerList getListeners();
}
