/*
 * The codec calls the player makes, gathered in one interface; buffers are addressed by the
 * indexes that the two dequeue methods return.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/** The operations that the player runs on a media codec; MediaCodecWrapper hands them to MediaCodec. */
public interface CodecApi {

    void setOutputSurface(Surface surface);

    void release();

    ByteBuffer getOutputBuffer(int idx);

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int idx);

    void setVideoScalingMode(int scaleMode);

    void discardOutputBuffer(int index);

    /**
     * The encrypted counterpart of queueInputBuffer: it takes no size, as the encryption data
     * describes the sample.
     */
    void queueSecureInputBuffer(int index, EncryptionData info, long presentationTimeUs, int flags);

    int dequeueInputBufferIndex();

    void unsubscribeFromVendorParameters(ArrayList parameterNames);

    void setOnFrameRenderedListener(FrameRenderListener listener, Handler handler);

    void setParameters(Bundle bundle);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void detachOutputSurface();

    void flush();

    /**
     * info receives the dequeued output buffer's details.
     */
    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    void subscribeToVendorParameters(ArrayList parameterNames);

    /**
     * The render time is in nanoseconds; the queue methods' presentation times are in
     * microseconds.
     */
    void renderOutputBuffer(int index, long renderTimestampNs);
}
