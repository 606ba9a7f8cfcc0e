package app.core;

/** Whether a kind of analytics consent was given. */
public enum ConsentStatus {
    GRANTED,
    DENIED
}
