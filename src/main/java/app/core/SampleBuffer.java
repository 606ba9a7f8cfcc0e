package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The samples that a Sonic works on, interleaved by channel: its input, output and pitch buffers.
 * Samples are read from and written to 16-bit PCM or float PCM bytes; inside they are floats in the
 * range of the format (16-bit samples keep their -32768..32767 values).
 */
public final class SampleBuffer {
    public final Sonic sonic;
    public final boolean isFloat;
    public float[] input;
    public float[] output;
    public float[] pitch;

    public SampleBuffer(Sonic sonic, boolean isFloat, int capacityFrames) {
        this.sonic = sonic;
        this.isFloat = isFloat;
        int capacity = capacityFrames * sonic.channelCount;
        this.input = new float[capacity];
        this.output = new float[capacity];
        this.pitch = new float[capacity];
    }

    public int getBytesPerSample() {
        return isFloat ? 4 : 2;
    }

    /** The output samples (the first sonic.outputFrameCount frames are ready). */
    public Object outputArray() {
        return output;
    }

    /** Makes room for frameCount more input frames after the queued ones. */
    public void ensureInputCapacity(int frameCount) {
        input = ensureSpace(input, sonic.inputFrameCount, frameCount);
    }

    public void ensureOutputCapacity(int frameCount) {
        output = ensureSpace(output, sonic.outputFrameCount, frameCount);
    }

    public void ensurePitchCapacity(int frameCount) {
        pitch = ensureSpace(pitch, sonic.pitchFrameCount, frameCount);
    }

    private float[] ensureSpace(float[] samples, int frameCount, int additionalFrameCount) {
        int needed = (frameCount + additionalFrameCount) * sonic.channelCount;
        if (needed <= samples.length) {
            return samples;
        }
        // Grows by half again, plus what is asked for.
        return Arrays.copyOf(samples, Math.max(needed, samples.length + samples.length / 2));
    }

    /** Reads byteCount bytes of native-order samples after the queued input (the caller counts only whole frames). */
    public void readInput(int byteCount, ByteBuffer buffer) {
        ByteBuffer bytes = buffer.duplicate().order(ByteOrder.nativeOrder());
        int position = sonic.inputFrameCount * sonic.channelCount;
        int samples = byteCount / getBytesPerSample();
        if (position + samples > input.length) {
            input = Arrays.copyOf(input, position + samples);
        }
        for (int i = 0; i < samples; i++) {
            input[position + i] = isFloat ? bytes.getFloat() : bytes.getShort();
        }
        // The bytes of a trailing partial sample are consumed too.
        buffer.position(buffer.position() + byteCount);
    }

    /** Writes the first frameCount output frames to the buffer, in the buffer's order of bytes. */
    public void writeOutput(int frameCount, ByteBuffer target) {
        int samples = frameCount * sonic.channelCount;
        for (int i = 0; i < samples; i++) {
            float value = output[i];
            if (isFloat) {
                target.putFloat(value);
            } else {
                target.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(value))));
            }
        }
    }

    /** Silence: frameCount frames of zeros from the sample offset of the input on. */
    public void zeroFill(int sampleOffset, int frameCount) {
        Arrays.fill(input, sampleOffset, sampleOffset + frameCount * sonic.channelCount, 0f);
    }

    /** Drops the samples held. */
    public void flush() {
        Arrays.fill(input, 0f);
        Arrays.fill(output, 0f);
        Arrays.fill(pitch, 0f);
    }
}
