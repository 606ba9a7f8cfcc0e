package app.core;

/** Holds the listeners that hear when the accepted terms change (the calendar line registers there). */
public final class TermsManager {
    public final ListenerList listeners = new ListenerList();
}
