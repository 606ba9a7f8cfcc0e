package app.core;

/** The time of the event that a notification tells of, as the row shows it (null text for none). */
public interface EventTimeSpan {

    CharSequence getText();
}
