package dralalio.launcher.util.exception;

/** The backend could not be reached (no network, timeout or a gateway error). */
public class ServerUnreachableException extends ServerConnectionException {
    public ServerUnreachableException() {
        this(null);
    }

    public ServerUnreachableException(Throwable cause) {
        super("Server unreachable", cause);
    }
}
