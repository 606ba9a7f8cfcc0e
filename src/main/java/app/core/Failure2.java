package app.core;

import com.auth0.android.jwt.JWT;

import java.util.UUID;

/**
 * An account session read from a signed token: the user's id, e-mail and session id, the account status the
 * token's claims give, and the token itself.
 */
public final class Failure2 {
    public static final Companion Companion = new Companion();

    public final UUID userId;
    public final String email;
    public final String session;
    public final SettingsChangeEvent status;
    public final JWT jwt;
    /**
     * The message that goes with the session's state (the access-denied screen shows it; IconLoader's offer block
     * opens the store listing with it); null when there is none, which is all the token gives.
     */
    public String message;

    public Failure2(UUID userId, String email, String session, SettingsChangeEvent state, JWT jwt) {
        this.userId = userId;
        this.email = email;
        this.session = session;
        this.status = state;
        this.jwt = jwt;
    }

    /** The account's id, as the support report names it ("Niagara ID"). */
    /** The session id, as the pricing overview request sends it with the device's token. */
    public final String getKey() {
        return session;
    }

    public final String getNiagaraId() {
        return String.valueOf(userId);
    }

    /**
     * Where the account's Pro licence comes from (an ExternalLicense for one bought outside Google
     * Play). The session's token says nothing of it, so there is none (the support report then says
     * "none").
     */
    public final LicenseSource licenseSource() {
        return null;
    }

    public static final class Companion {
    }
}
