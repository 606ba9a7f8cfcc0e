package app.core;

/** The two lines that an event tile shows: its title and the line below it (null when empty). */
public final class EventTileText {
    public final CharSequence title;
    public final CharSequence subtitle;

    public EventTileText(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
