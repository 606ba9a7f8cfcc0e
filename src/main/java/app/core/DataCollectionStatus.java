package app.core;

/** Whether the data of a session (FirebaseSessionInfo) is collected, as the session records it. */
public final class DataCollectionStatus {
}
