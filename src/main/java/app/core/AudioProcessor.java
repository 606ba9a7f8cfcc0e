/*
 * Declares a buffer-based audio stage: configure it for an input format, queue input and drain
 * output, signal end of stream, and reset it. EMPTY_BUFFER is a zero-capacity direct buffer in
 * native byte order.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException;

    default long scaleDuration(final long duration) {
        return duration;
    }

    boolean isActive();

    void queueInput(ByteBuffer buffer);

    ByteBuffer getOutput();

    void queueEndOfStream();

    boolean isEnded();

    void reset();

    void setListener(ProcessorContext listener);
}
