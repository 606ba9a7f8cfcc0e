package app.core;

/** The connection state of a player that is active (playing). */
public final class ActiveMarker extends ConnectionState {
    public static final ActiveMarker INSTANCE = new ActiveMarker();

    private ActiveMarker() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
