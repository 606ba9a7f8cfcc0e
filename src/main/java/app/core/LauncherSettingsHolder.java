package app.core;

/**
 * The Pro licence state that features ask before they offer their Pro-only parts (settings toggles, fonts,
 * pro help rows, the media section, hidden apps): one snapshot read under the name each caller gives it.
 * No purchase can be made or checked here (billing is not rebuilt), so the state is the unpaid one: Pro
 * is not enabled, its features are not available, the user is no new Pro user and nothing is locked or
 * shown that Pro unlocks.
 */
public class LauncherSettingsHolder implements ClockSource {

    /** One reading of the licence state. */
    public static final class State {
        /** Pro is active. */
        public final boolean enabled;
        /** Pro's features are available. */
        public final boolean available;
        /** Pro was bought recently (a new Pro user). */
        public final boolean isNewInstall;
        public final boolean locked;
        /** Hidden apps are shown (a Pro feature). */
        public final boolean showHidden;

        public State(boolean enabled, boolean available, boolean isNewInstall, boolean locked, boolean showHidden) {
            this.enabled = enabled;
            this.available = available;
            this.isNewInstall = isNewInstall;
            this.locked = locked;
            this.showHidden = showHidden;
        }
    }

    /** The state without a licence. */
    public static final State UNPAID = new State(false, false, false, false, false);

    private final State state = UNPAID;

    public State getState() {
        return state;
    }

    public State getSettings() {
        return state;
    }

    public State settings() {
        return state;
    }

    public State getDeviceInfo() {
        return state;
    }

    public State getFontSettings() {
        return state;
    }

    public State getFeatureState() {
        return state;
    }

    public State deviceState() {
        return state;
    }
}
