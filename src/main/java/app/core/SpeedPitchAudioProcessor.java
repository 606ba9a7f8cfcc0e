/*
 * Changes the speed, pitch and sample rate of PCM audio by feeding input bytes to a Sonic instance
 * and draining its processed frames into a reusable direct buffer. Calls must come in order:
 * configure stages the formats, setListener commits them and builds or clears Sonic, then
 * queueInput and getOutput alternate, queueEndOfStream flushes the tail, and isEnded reports when
 * everything is drained. The byte counters kept by queueInput and getOutput let scaleDuration turn
 * a media duration into an output duration.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public final class SpeedPitchAudioProcessor implements AudioProcessor {
    public ByteBuffer internalBuffer;
    public ByteBuffer outputBuffer;
    public AudioFormat outputFormat;
    public float pitch;
    public AudioFormat pendingOutputFormat;
    public AudioFormat inputFormat;
    /**
     * Bytes handed out by getOutput since the last setListener call; scaleDuration compares it
     * with inputBytes.
     */
    public long outputBytes;
    public AudioFormat pendingInputFormat;
    /**
     * Set by configure so the next setListener builds a new Sonic instead of clearing the old one;
     * only reset sets it back to false.
     */
    public boolean configured;
    public long inputBytes;
    public Sonic sonic;
    public float speed;
    /**
     * -1 means no override, so configure keeps the input sample rate.
     */
    public int outputSampleRate;
    public boolean inputEnded;

    @Override // AudioProcessor
    public final boolean isActive() {
        // Active once a format is set and speed or pitch differs from 1 by at least 1e-4, or the
        // rates differ; speed 1.00005 with pitch 1 and equal rates counts as inactive.
        return pendingOutputFormat.sampleRate != -1
                && (!(Math.abs(speed - 1.0f) < 1.0E-4f) || !(Math.abs(pitch - 1.0f) < 1.0E-4f)
                || pendingOutputFormat.sampleRate != pendingInputFormat.sampleRate);
    }

    @Override // AudioProcessor
    public final long scaleDuration(long duration) {
        // Until 1024 output bytes exist, the duration is simply divided by speed, e.g. 1000 at
        // speed 2 gives 500.
        if (outputBytes >= 1024) {
            long inputBytes = this.inputBytes;
            Sonic sonic = this.sonic;
            Objects.requireNonNull(sonic);
            // Input still queued inside Sonic has produced no output yet, so its bytes are
            // subtracted before forming the ratio.
            long processedInputBytes = inputBytes - ((long) (sonic.sampleBuffer.getBytesPerSample() * (sonic.inputFrameCount * sonic.channelCount)));
            // Scales the duration by output bytes against processed input bytes, rounding down;
            // when rates differ each side is also multiplied by the other format's sample rate.
            return outputFormat.sampleRate == inputFormat.sampleRate
                    ? ArraySearch.scaleLargeValue(duration, outputBytes, processedInputBytes, RoundingMode.DOWN)
                    : ArraySearch.scaleLargeValue(duration, outputBytes * inputFormat.sampleRate,
                    processedInputBytes * outputFormat.sampleRate, RoundingMode.DOWN);
        }
        return (long) ((double) duration / speed);
    }

    @Override // AudioProcessor
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        int encoding = inputAudioFormat.encoding;
        // Any encoding other than 2 or 4 is rejected before any state changes.
        if (encoding != 2 && encoding != 4) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        int sampleRate = outputSampleRate;
        if (sampleRate == -1) {
            sampleRate = inputAudioFormat.sampleRate;
        }
        // Formats are only staged here; setListener moves them into inputFormat and outputFormat
        // and creates Sonic, which queueInput requires.
        pendingInputFormat = inputAudioFormat;
        pendingOutputFormat = new AudioFormat(sampleRate, inputAudioFormat.channelCount, encoding);
        configured = true;
        return pendingOutputFormat;
    }

    @Override // AudioProcessor
    public final ByteBuffer getOutput() {
        Sonic sonic = this.sonic;
        if (sonic != null) {
            SampleBuffer sampleBuffer = sonic.sampleBuffer;
            int channelCount = sonic.channelCount;
            int outputFrameCount = sonic.outputFrameCount;
            SinglePopAwareNotifier.checkState(outputFrameCount >= 0);
            int outputSampleCount = sonic.outputFrameCount * channelCount;
            // Output size in bytes: frames times channels times bytes per sample.
            int outputSize = sampleBuffer.getBytesPerSample() * outputSampleCount;
            if (outputSize > 0) {
                // The direct buffer grows only when too small, so later calls reuse it; clear
                // resets position and limit before writing.
                if (this.internalBuffer.capacity() < outputSize) {
                    this.internalBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                } else {
                    ((Buffer) this.internalBuffer).clear();
                }
                ByteBuffer target = this.internalBuffer;
                SinglePopAwareNotifier.checkState(sonic.outputFrameCount >= 0);
                // Because the buffer holds at least outputSize bytes, this always equals
                // outputFrameCount, so every pending frame is written.
                int min = Math.min(target.remaining() / (sampleBuffer.getBytesPerSample() * channelCount), sonic.outputFrameCount);
                sampleBuffer.writeOutput(min, target);
                sonic.outputFrameCount -= min;
                // Moves any unwritten frames to the start of Sonic's output array; with all frames
                // written this copies nothing.
                System.arraycopy(sampleBuffer.outputArray(), min * channelCount, sampleBuffer.outputArray(), 0,
                        sonic.outputFrameCount * channelCount);
                ((Buffer) this.internalBuffer).flip();
                // The full size is counted, which matches what was written since all frames fit.
                this.outputBytes += outputSize;
                this.outputBuffer = this.internalBuffer;
            }
        }
        // The filled buffer is returned once; later calls get EMPTY_BUFFER until Sonic produces
        // more frames.
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override // AudioProcessor
    public final void queueInput(ByteBuffer buffer) {
        // An empty buffer changes no counters and runs no processing.
        if (!buffer.hasRemaining()) {
            return;
        }
        Sonic sonic = this.sonic;
        Objects.requireNonNull(sonic);
        int remaining = buffer.remaining();
        // inputBytes counts every byte, while frameCount uses integer division, e.g. 10 bytes at 2
        // bytes per sample and 2 channels gives 2 frames.
        this.inputBytes += remaining;
        int bytesToQueue = buffer.remaining();
        int channelCount = sonic.channelCount;
        SampleBuffer sampleBuffer = sonic.sampleBuffer;
        int frameCount = bytesToQueue / (sampleBuffer.getBytesPerSample() * channelCount);
        sampleBuffer.ensureInputCapacity(frameCount);
        sampleBuffer.readInput(bytesToQueue, buffer);
        sonic.inputFrameCount += frameCount;
        // Turns the newly queued frames into output frames that getOutput can drain.
        sonic.processStreamInput();
    }

    @Override // AudioProcessor
    public final void setListener(ProcessorContext listener) {
        // When inactive, the committed formats and Sonic stay as they were, yet the counters and
        // pending output below are still cleared.
        if (isActive()) {
            inputFormat = pendingInputFormat;
            outputFormat = pendingOutputFormat;
            // A fresh configure builds a new Sonic with the committed rates, channels and
            // settings; otherwise the existing one is zeroed and flushed, dropping buffered audio
            // but keeping its settings.
            if (configured) {
                sonic = new Sonic(inputFormat.sampleRate, inputFormat.channelCount, speed, pitch, outputFormat.sampleRate, inputFormat.encoding == 4);
            } else {
                Sonic sonic = this.sonic;
                if (sonic != null) {
                    sonic.inputFrameCount = 0;
                    sonic.outputFrameCount = 0;
                    sonic.pitchFrameCount = 0;
                    sonic.oldRatePosition = 0;
                    sonic.newRatePosition = 0;
                    sonic.remainingInputToCopyFrameCount = 0;
                    sonic.prevPeriod = 0;
                    sonic.speedAdjustmentError = 0.0;
                    sonic.sampleBuffer.flush();
                }
            }
        }
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    @Override // AudioProcessor
    public final boolean isEnded() {
        // Ended only after queueEndOfStream, and then only when there is no Sonic or getOutput has
        // drained every output frame.
        if (inputEnded) {
            Sonic sonic = this.sonic;
            if (sonic == null) {
                return true;
            }
            SinglePopAwareNotifier.checkState(sonic.outputFrameCount >= 0);
            if (sonic.sampleBuffer.getBytesPerSample() * (sonic.outputFrameCount * sonic.channelCount) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override // AudioProcessor
    public final void queueEndOfStream() {
        Sonic sonic = this.sonic;
        if (sonic != null) {
            int inputFrames = sonic.inputFrameCount;
            float sonicSpeed = sonic.speed;
            float sonicPitch = sonic.pitch;
            float ratio = sonicSpeed / sonicPitch;
            double sampleRateScale = sonic.rate * sonicPitch;
            int remainingFrames = sonic.remainingInputToCopyFrameCount;
            double speedError = sonic.speedAdjustmentError;
            double pitchFrames = sonic.pitchFrameCount;
            // Number of output frames expected once all queued input has been processed.
            int expectedOutputFrames = sonic.outputFrameCount + ((int) ((((((double) (inputFrames - remainingFrames) / ratio) + remainingFrames) + speedError) + pitchFrames) / sampleRateScale + 0.5d));
            sonic.speedAdjustmentError = 0.0d;
            SampleBuffer sampleBuffer = sonic.sampleBuffer;
            // Zero frames are appended so the remaining real input gets processed; the extra
            // silence is trimmed below.
            int paddingFrames = sonic.maxRequiredFrameCount * 2;
            sampleBuffer.ensureInputCapacity(inputFrames + paddingFrames);
            sampleBuffer.zeroFill(inputFrames * sonic.channelCount, paddingFrames);
            sonic.inputFrameCount += paddingFrames;
            sonic.processStreamInput();
            // Cuts output back to the expected count, never below zero.
            if (sonic.outputFrameCount > expectedOutputFrames) {
                sonic.outputFrameCount = Math.max(expectedOutputFrames, 0);
            }
            // Clearing these keeps the padding from being treated as input by later calls.
            sonic.inputFrameCount = 0;
            sonic.remainingInputToCopyFrameCount = 0;
            sonic.pitchFrameCount = 0;
        }
        inputEnded = true;
    }

    @Override // AudioProcessor
    public final void reset() {
        // Every field returns to its initial value and Sonic is dropped, so configure and
        // setListener must run again before queueInput.
        speed = 1.0f;
        pitch = 1.0f;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        pendingInputFormat = audioFormat;
        pendingOutputFormat = audioFormat;
        inputFormat = audioFormat;
        outputFormat = audioFormat;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        internalBuffer = AudioProcessor.EMPTY_BUFFER;
        outputSampleRate = -1;
        configured = false;
        sonic = null;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }
}
