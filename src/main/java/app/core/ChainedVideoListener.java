/*
 * Forwards video-frame callbacks to a delegate and passes attach and detach calls down a singly
 * linked chain of listeners. Both the delegate and the link are set only through handleMessage:
 * code 7 sets the delegate and code 8 the next node. Code 10000 with a non-null object runs
 * CallbackRunner, and any other code is ignored.
 */
package app.core;

import android.media.MediaFormat;

import app.core.VideoFrameListener;
import androidx.media3.common.Format;
import app.core.PlayerMessageTarget;

public final class ChainedVideoListener implements VideoFrameListener, PlayerMessageTarget {
    public ChainedVideoListener next;
    public VideoFrameListener delegate;

    @Override
    public final void onVideoFrameAboutToBeRendered(long timeUs, long durationUs, Format ctx, MediaFormat format) {
        // Read once into a local, so the null check and the call use the same reference even if
        // handleMessage swaps the delegate in between.
        VideoFrameListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onVideoFrameAboutToBeRendered(timeUs, durationUs, ctx, format);
        }
    }

    /**
     * Only later nodes are visited, recursively, and this node does nothing itself. The walk ends
     * at the first null next.
     */
    public final void detach() {
        ChainedVideoListener nextListener = next;
        if (nextListener != null) {
            nextListener.detach();
        }
    }

    @Override
    public final void handleMessage(int what, Object obj) {
        switch (what) {
            case 7:
                delegate = (VideoFrameListener) obj;
                break;
            case 8:
                next = (ChainedVideoListener) obj;
                break;
            case 10000:
                if (obj != null) {
                    CallbackRunner.run();
                }
                break;
        }
    }

    /**
     * Mirrors detach: it reaches each later node in chain order and does nothing on this one.
     */
    public final void attach() {
        ChainedVideoListener nextListener = next;
        if (nextListener != null) {
            nextListener.attach();
        }
    }
}
