package app.core;

/**
 * Receives a loaded value. A theme card's (ThemeCardViewHolder.loadThemeData) is also the icon source of its preview
 * (DialogActionHandler 21).
 */
public interface LoadCallback extends PreviewIconSource {

    void accept(Object value);
}
