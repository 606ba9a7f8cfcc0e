/*
 * Adapts a platform MediaCodec to the CodecApi interface, passing most calls straight through. On
 * API 35 and later, a non-null listener is registered with the codec in the constructor and
 * unregistered in release, under the same condition, so the two calls pair up. Both dequeue
 * methods use a zero timeout, so they return at once instead of waiting for a buffer. After
 * release the codec cannot be used, so release must be the last call made on this wrapper.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MediaCodecWrapper implements CodecApi {
    public final MediaCodec codec;
    public final CodecListener listener;

    public MediaCodecWrapper(MediaCodec mediaCodec, CodecListener listener) {
        this.codec = mediaCodec;
        this.listener = listener;
        // Registration is skipped below API 35 or when no listener is given, and release checks
        // the same two conditions before unregistering.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM || listener == null) {
            return;
        }
        listener.register(mediaCodec);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public void release() {
        CodecListener codecListener = this.listener;
        MediaCodec mediaCodec = this.codec;
        // SDK_INT is read once inside the try and reused after it, so both paths test the same
        // value.
        int i;
        try {
            i = Build.VERSION.SDK_INT;
            // On API 30-32 the codec is stopped before it is released.
            if (i >= Build.VERSION_CODES.R && i < Build.VERSION_CODES.TIRAMISU) {
                mediaCodec.stop();
            }
        } catch (Throwable th) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && codecListener != null) {
                codecListener.unregister(mediaCodec);
            }
            mediaCodec.release();
            throw th;
        }
        // 35 is the VANILLA_ICE_CREAM level, the same level the constructor checks.
        if (i >= 35 && codecListener != null) {
            codecListener.unregister(mediaCodec);
        }
        mediaCodec.release();
    }

    @Override
    public ByteBuffer getOutputBuffer(int idx) {
        return this.codec.getOutputBuffer(idx);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public ByteBuffer getInputBuffer(int idx) {
        return this.codec.getInputBuffer(idx);
    }

    @Override
    public void setVideoScalingMode(int scaleMode) {
        this.codec.setVideoScalingMode(scaleMode);
    }

    @Override
    public void discardOutputBuffer(int index) {
        // Passing false hands the buffer back to the codec without showing it on the output
        // surface.
        this.codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void queueSecureInputBuffer(int index, EncryptionData info, long presentationTimeUs, int flags) {
        // The offset is always 0; the sizes and crypto layout come from the platform info that
        // EncryptionData holds.
        this.codec.queueSecureInputBuffer(index, 0, info.platformInfo, presentationTimeUs, flags);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // With a zero timeout a negative index such as -1 comes back when no input buffer is free,
        // and the caller must handle it.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override
    public void unsubscribeFromVendorParameters(ArrayList parameterNames) {
        this.codec.unsubscribeFromVendorParameters(parameterNames);
    }

    @Override
    public void setOnFrameRenderedListener(FrameRenderListener listener, Handler handler) {
        // The caller's listener is wrapped in a relay bound to this wrapper, which the codec then
        // calls on the given handler.
        FrameRenderedRelay renderedListener = new FrameRenderedRelay(this, listener, 1);
        this.codec.setOnFrameRenderedListener(renderedListener, handler);
    }

    @Override
    public void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        this.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void detachOutputSurface() {
        this.codec.detachOutputSurface();
    }

    @Override
    public void flush() {
        this.codec.flush();
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        int outputBufferId;
        // Skip "output buffers changed" notifications (-3).
        do {
            // Only -3 is swallowed; other negative codes such as -1 (try again later) and -2
            // (output format changed) go back to the caller.
            outputBufferId = this.codec.dequeueOutputBuffer(info, 0L);
        } while (outputBufferId == -3);
        return outputBufferId;
    }

    @Override
    public void subscribeToVendorParameters(ArrayList parameterNames) {
        this.codec.subscribeToVendorParameters(parameterNames);
    }

    @Override
    public void renderOutputBuffer(int index, long renderTimestampNs) {
        // This overload renders the buffer to the surface, with the timestamp in nanoseconds.
        this.codec.releaseOutputBuffer(index, renderTimestampNs);
    }
}
