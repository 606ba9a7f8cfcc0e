/*
 * Single-method callback that is handed one CallbackEvent.
 */
package app.core;

public interface Callback3 {
    void accept(CallbackEvent type);
}
