package app.core;

/**
 * The terms source that the container hands out as DataLoader and IconTheme2 (the start-up module's eager binding):
 * whether the user has accepted the terms, and the listeners that hear when that changes (the calendar events reload
 * then).
 */
public class TermsHolder implements IconTheme2, DataLoader {

    public final ListenerList listeners = new ListenerList();
}
