/*
 * Unchecked exception that carries only a message and no cause.
 */
package app.core;

public final class LauncherException extends RuntimeException {
    public LauncherException(String message) {
        super(message);
    }
}
