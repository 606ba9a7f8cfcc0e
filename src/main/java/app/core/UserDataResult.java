package app.core;

/** The user data read: null when there is none, a ReadFailure when it could not be read, else the parsed session. */
public final class UserDataResult {
    public final Object value;

    public UserDataResult(Object value) {
        this.value = value;
    }
}
