package dralalio.launcher.util.exception;

/** A request about the user's Pro status failed (the Pro repository's sync reports it). */
public class PrException extends RuntimeException {
    public PrException(String message, Throwable cause) {
        super(message, cause);
    }
}
