package app.core;

/** The service type under which the account model is handed out; callers cast it to the account model. */
public interface AccountProvider {
    /** The signed-in account as the purchase side reads it, or null while signed out. */
    default Account currentAccount() {
        return null;
    }

    /** The signed-in account's status (verified, flagged, anonymous); all false while signed out. */
    default SettingsChangeEvent accountSettings() {
        return new SettingsChangeEvent(false, false, false);
    }
}
