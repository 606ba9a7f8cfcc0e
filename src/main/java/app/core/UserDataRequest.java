package app.core;

/** Asks for the user data that Niagarald left on this device, for the given identity (its keys are derived from it). */
public final class UserDataRequest {
    public final Object identity;

    public UserDataRequest(Object identity) {
        this.identity = identity;
    }
}
