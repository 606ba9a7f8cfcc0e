package app.core;

/**
 * The terms source that the container hands out as IconTheme2 (the start-up module's DataLoader, made
 * at start): whether the user has accepted the terms, and the listeners that hear when that changes (the
 * calendar events reload then). The same service is the profile change source that the user cache
 * registers with (UserCache casts it so).
 */
public class TermsHolder implements IconTheme2, DataLoader, ProfileChangeSource {

    public final ListenerList listeners = new ListenerList();

    private final ProfileChangeSource.Listeners listener = new ProfileChangeSource.Listeners();

    @Override
    public ProfileChangeSource.Listeners getListener() {
        return listener;
    }
}
