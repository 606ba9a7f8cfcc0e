package dralalio.launcher.util.exception;

/** Starting an activity failed; throwable is the error the system gave. */
public class ActivityLaunchFailedException extends RuntimeException {
    public final Throwable throwable;

    public ActivityLaunchFailedException(Throwable throwable) {
        super(throwable);
        this.throwable = throwable;
    }
}
