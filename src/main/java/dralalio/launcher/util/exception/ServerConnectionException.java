package dralalio.launcher.util.exception;

/** A request to the app's backend failed; the subtypes tell how. */
public class ServerConnectionException extends RuntimeException {
    public ServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
