package dralalio.launcher.util.exception;

/** A token or message that could not be decoded or verified; kind tells which step failed. */
public final class DecException extends Exception {
    public final int kind;

    public DecException(String message, Throwable cause, int kind) {
        super(message, cause);
        this.kind = kind;
    }
}
