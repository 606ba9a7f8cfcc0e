/*
 * A one-method callback that receives a boolean visibility change.
 */
package app.core;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
