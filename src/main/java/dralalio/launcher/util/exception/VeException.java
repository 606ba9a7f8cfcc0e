package dralalio.launcher.util.exception;

/**
 * Email verification failed. code 0: the server was unreachable, 3: any other server error,
 * 5: a security error. Only an unreachable server is worth another try.
 */
public class VeException extends RuntimeException {
    public final int code;

    public VeException(int code, Throwable cause) {
        super("Verification failed (" + code + ")", cause);
        this.code = code;
    }

    public boolean isRetryable() {
        return code == 0;
    }
}
