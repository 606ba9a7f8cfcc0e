package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Reduces the screen events; start-up starts its work in its own scope (state). */
public final class ScreenEventReducer {
    public final CoroutineScope state;

    public ScreenEventReducer(CoroutineScope state) {
        this.state = state;
    }
}
