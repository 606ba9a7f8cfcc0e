package dralalio.launcher.util.exception;

/**
 * A session token (JWT) failed its verification against the app's keys (JwtSessionParser turns it into a
 * DecException).
 */
public class JvException extends RuntimeException {
}
