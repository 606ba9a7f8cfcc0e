package dralalio.launcher.usage.stats;

/** App usage could not be read, e.g. no usage events in the asked time range. */
public class UnknownAppUseException extends RuntimeException {
    public UnknownAppUseException(String message) {
        super(message);
    }
}
