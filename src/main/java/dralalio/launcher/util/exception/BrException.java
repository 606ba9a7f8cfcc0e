package dralalio.launcher.util.exception;

/** A billing request ended with an unsuccessful result; result is the billing result. */
public class BrException extends RuntimeException {
    public final Object result;

    public BrException(Object result) {
        super(String.valueOf(result));
        this.result = result;
    }
}
