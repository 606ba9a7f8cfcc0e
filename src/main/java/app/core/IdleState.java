package app.core;

/** The idle state: nothing is loading, playing or animating. */
public final class IdleState extends ConnectionState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
