package dralalio.launcher.secretcmd;

/** A secret command that cannot run; its message is shown in the error dialog. */
public class SecretCommandException extends Exception {
    public SecretCommandException(String message) {
        super(message);
    }

    public SecretCommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
