/*
 * Callback for region events delivered as an ImageView2, with onStarted left as an optional no-op.
 */
package app.core;

public interface RegionListener extends CallbackBase {
    void handleEvent(ImageView2 region);

    default void onStarted() {
    }
}
