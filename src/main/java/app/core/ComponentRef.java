package app.core;

/** The component reference that SyncState2 keeps for its listener. */
public final class ComponentRef {
}
