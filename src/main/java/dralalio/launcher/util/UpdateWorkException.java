package dralalio.launcher.util;

/** WorkManager could not enqueue, look up or cancel a piece of work; the cause tells why. */
public class UpdateWorkException extends Exception {
    public UpdateWorkException(String message, Throwable cause) {
        super(message, cause);
    }
}
