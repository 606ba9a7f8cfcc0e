package app.core;

/**
 * The state that DispatchRunnable's owner holds: its migration mode, which DispatchRunnable 0 enters and
 * every other kind leaves. Entries nest.
 */
public final class MigrationState {
    public final Mode migrationMode = new Mode();

    /** A nesting count of entries into the mode. */
    public static final class Mode {
        private int depth;

        public synchronized void enter() {
            depth++;
        }

        public synchronized void exit() {
            if (depth > 0) {
                depth--;
            }
        }
    }
}
