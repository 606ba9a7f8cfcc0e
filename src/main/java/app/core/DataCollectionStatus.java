package app.core;

/** Whether the data of a session (SessionInfo2) is collected, as the session records it. */
public final class DataCollectionStatus {
}
