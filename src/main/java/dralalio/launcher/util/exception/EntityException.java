package dralalio.launcher.util.exception;

/** A stored entity (shortcut, widget, activity) could not be read or made. */
public class EntityException extends RuntimeException {
    public EntityException(String message, Throwable cause) {
        super(message, cause);
    }
}
