package app.core;

/** The category of an analytics event; a selection made in the onboarding. */
public enum EventCategory {
    SELECTION
}
