package dralalio.launcher.util.exception;

/** The backend answered with an HTTP error status. */
public class HttpException extends ServerConnectionException {
    public final int statusCode;

    public HttpException(int statusCode, Throwable cause) {
        super("HTTP " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
