package dralalio.launcher.util.exception;

/** The backend answered, but its response could not be read or saved. */
public class ParseServerResponseException extends ServerConnectionException {
    public ParseServerResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
