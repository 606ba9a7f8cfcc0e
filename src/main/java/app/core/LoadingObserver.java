/*
 * Frame callback that, when a frame fires, posts true to the live data and marks the shared
 * FrameRunnable state as an active state. On reset it puts that same state back to the idle value.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

public final class LoadingObserver extends FrameAction {
    public final MutableLiveData liveData;
    public final FrameRunnable state;

    public LoadingObserver(MutableLiveData liveData, FrameRunnable state) {
        this.liveData = liveData;
        this.state = state;
    }

    @Override
    public final void doFrame() {
        this.liveData.setValue(Boolean.TRUE);
        this.state.current = new ActiveState(true);
    }

    @Override
    public final void onReset() {
        this.state.current = DialogItemsBinder.IDLE;
    }
}
