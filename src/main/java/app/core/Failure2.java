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

    public Failure2(UUID userId, String email, String session, SettingsChangeEvent state, JWT jwt) {
        this.userId = userId;
        this.email = email;
        this.session = session;
        this.status = state;
        this.jwt = jwt;
    }

    public static final class Companion {
    }
}
