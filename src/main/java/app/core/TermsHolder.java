package app.core;

/**
 * The terms source that the container hands out as IconTheme2: whether the user has accepted the
 * terms, and the listeners that hear when that changes (the calendar events reload then).
 */
public class TermsHolder implements IconTheme2 {

    public final ListenerList listeners = new ListenerList();
}
