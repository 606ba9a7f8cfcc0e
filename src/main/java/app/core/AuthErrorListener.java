package app.core;

/** Told of a failed call to a service, with its exception (EventDispatcher reads the API status from it). */
public interface AuthErrorListener {
    void onAuthError(Exception exception);
}
