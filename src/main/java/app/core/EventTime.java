package app.core;

/**
 * A notification's event time (its header's EventTimeSpan): the text its row shows, and the time in
 * milliseconds after which its row is refreshed (SearchScreen.expireOldItems).
 */
public final class EventTime implements EventTimeSpan {
    public long expiresAt;
    public CharSequence text;

    @Override
    public CharSequence getText() {
        return text;
    }
}
