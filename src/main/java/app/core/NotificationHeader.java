package app.core;

/**
 * What a notification's collapsed row shows: its title and text, the content title that its
 * expanded form compares the big title with, and the time of the event it tells of (none for most).
 */
public final class NotificationHeader {

    public final CharSequence title;
    public final CharSequence text;
    public final CharSequence contentTitle;
    public final EventTimeSpan eventTime;
    /** The row's title as text, what the batch summary lists once per distinct title (null without one). */
    public final String id;

    public NotificationHeader(CharSequence title, CharSequence text, CharSequence contentTitle, EventTimeSpan eventTime) {
        this.title = title;
        this.text = text;
        this.contentTitle = contentTitle;
        this.eventTime = eventTime;
        this.id = title != null ? title.toString() : null;
    }

    @Override
    public String toString() {
        // Masks the texts, as the app's other log lines do.
        return "Header(t=***, e=" + (eventTime != null) + ")";
    }
}
