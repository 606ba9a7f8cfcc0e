/*
 * Registered with a MediaCodec, it turns each platform frame-rendered callback into a
 * FrameRenderListener call.
 */
package app.core;

import android.media.MediaCodec;

/** Hands MediaCodec's frame-rendered callbacks on to a FrameRenderListener, naming the wrapping codec. */
public final class FrameRenderedRelay implements MediaCodec.OnFrameRenderedListener {

    public final CodecApi codec;
    public final FrameRenderListener listener;
    public final int variant;

    public FrameRenderedRelay(CodecApi codec, FrameRenderListener listener, int variant) {
        this.codec = codec;
        this.listener = listener;
        this.variant = variant;
    }

    @Override
    public void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // The platform codec argument is dropped, so the listener gets the stored CodecApi
        // instead, with both timestamps passed on unchanged.
        this.listener.onFrameRendered(this.codec, presentationTimeUs, nanoTime);
    }
}
