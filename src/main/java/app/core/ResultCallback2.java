/*
 * Single-method callback interface that hands an ErrorReporter3 to its implementer.
 */
package app.core;

public interface ResultCallback2 {
    void onResult(ErrorReporter3 errorReporter3);
}
