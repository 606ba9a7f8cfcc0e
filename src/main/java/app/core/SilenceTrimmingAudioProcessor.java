/*
 * Audio processor that drops trimStartFrames frames from the start of the stream and holds back
 * the last trimEndFrames frames. onConfigure checks the encoding and sets pendingConfigure.
 * onFlush then sizes the end buffer and the start skip from the input format. queueInput discards
 * bytes until the skip is used up, then emits everything except a tail that fits in buffer, and
 * that tail slides forward as input arrives. Dropped frames are added to outputFrames.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;

public final class SilenceTrimmingAudioProcessor extends BaseAudioProcessor {
    public byte[] buffer;
    public boolean pendingConfigure;
    public int pendingBytes;
    public int remainingSkipBytes;
    public int trimEndFrames;
    public int trimStartFrames;
    public long outputFrames;

    @Override
    public final AudioFormat onConfigure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        if (ArraySearch.isEncodingSupported(audioFormat.encoding)) {
            this.pendingConfigure = true;
            // Returning NOT_SET when both trim counts are zero marks the processor inactive in
            // media3, so audio passes through untouched.
            return (this.trimStartFrames == 0 && this.trimEndFrames == 0) ? AudioFormat.NOT_SET : audioFormat;
        }
        throw new UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public final long scaleDuration(long durationUs) {
        // Subtracts the time for all trimmed frames, floored at zero, so a stream shorter than the
        // trim reports 0 instead of a negative duration.
        return Math.max(0L, durationUs - ArraySearch.scaleFrames(this.inputFormat.sampleRate, this.trimStartFrames + this.trimEndFrames));
    }

    @Override
    public final ByteBuffer getOutput() {
        // Once the base reports ended, the held-back bytes are emitted; isEnded below stays false
        // until they have been.
        if (super.isEnded()) {
            int pending = this.pendingBytes;
            if (pending > 0) {
                replaceOutputBuffer(pending).put(this.buffer, 0, this.pendingBytes).flip();
                this.pendingBytes = 0;
            }
        }
        return super.getOutput();
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && this.pendingBytes == 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        // Only while a reconfigure is still pending is the held tail dropped and counted as
        // trimmed frames.
        if (this.pendingConfigure) {
            int pending = this.pendingBytes;
            if (pending > 0) {
                this.outputFrames += pending / this.inputFormat.bytesPerFrame;
            }
            this.pendingBytes = 0;
        }
    }

    @Override
    public final void onFlush() {
        if (this.pendingConfigure) {
            this.pendingConfigure = false;
            int endFrames = this.trimEndFrames;
            int bytesPerFrame = this.inputFormat.bytesPerFrame;
            // Example: trimEndFrames 2 with 4-byte frames gives an 8-byte end buffer;
            // trimStartFrames 3 gives 12 bytes to skip.
            this.buffer = new byte[endFrames * bytesPerFrame];
            this.remainingSkipBytes = bytesPerFrame * this.trimStartFrames;
        }
        this.pendingBytes = 0;
    }

    @Override
    public final void resetBuffer() {
        this.buffer = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining != 0) {
            // Drop the leading bytes that still have to be skipped.
            int min = Math.min(remaining, this.remainingSkipBytes);
            this.outputFrames += min / this.inputFormat.bytesPerFrame;
            this.remainingSkipBytes -= min;
            byteBuffer.position(position + min);
            if (this.remainingSkipBytes > 0) {
                return;
            }
            int available = remaining - min;
            // Everything beyond what fits in the end buffer can be output now.
            int outputSize = (this.pendingBytes + available) - this.buffer.length;
            ByteBuffer output = replaceOutputBuffer(outputSize);
            int fromBuffer = ArraySearch.clamp(outputSize, 0, this.pendingBytes);
            output.put(this.buffer, 0, fromBuffer);
            int fromInput = ArraySearch.clamp(outputSize - fromBuffer, 0, available);
            byteBuffer.limit(byteBuffer.position() + fromInput);
            output.put(byteBuffer);
            // Restores the caller's limit after the temporary one capped the copy at fromInput
            // bytes.
            byteBuffer.limit(limit);
            int leftover = available - fromInput;
            int newPendingBytes = this.pendingBytes - fromBuffer;
            this.pendingBytes = newPendingBytes;
            byte[] endBuffer = this.buffer;
            // Shifts the unsent buffered bytes to the front before the leftover input is appended
            // after them.
            System.arraycopy(endBuffer, fromBuffer, endBuffer, 0, newPendingBytes);
            byteBuffer.get(this.buffer, this.pendingBytes, leftover);
            this.pendingBytes += leftover;
            output.flip();
        }
    }
}
