package app.core;

import android.graphics.Rect;

/**
 * The callback holder that the home screen's preview is given: beside its callback, the space that the home screen
 * keeps around its tile (HomeScreenPreviewController pads the previewed tile by it).
 */
public class DefaultCallbackHolder extends CallbackHolder {
    public final Rect rankingProvider;

    public DefaultCallbackHolder(ResultCallback2 callback, Rect rankingProvider) {
        super(callback);
        this.rankingProvider = rankingProvider;
    }
}
