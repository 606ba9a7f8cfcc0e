package app.core;

/**
 * Changes the speed, pitch and sample rate of PCM audio (SpeedPitchAudioProcessor), after the Sonic
 * method: speed is changed by finding the pitch period of the input (the lag with the least average
 * magnitude difference) and skipping or repeating whole periods, blended by overlap-add; pitch and
 * sample rate are then changed by resampling with linear interpolation.
 */
public final class Sonic {
    private static final int MINIMUM_PITCH = 65;
    private static final int MAXIMUM_PITCH = 400;
    private static final int AMDF_FREQUENCY = 4000;

    public final int inputSampleRate;
    public final int channelCount;
    public final float speed;
    public final float pitch;
    /** Input sample rate over output sample rate. */
    public final float rate;
    public final int minPeriod;
    public final int maxPeriod;
    /** The input frames that one pitch period search needs. */
    public final int maxRequiredFrameCount;
    public final SampleBuffer sampleBuffer;
    private final float[] downSample;

    public int inputFrameCount;
    public int outputFrameCount;
    public int pitchFrameCount;
    public int oldRatePosition;
    public int newRatePosition;
    public int remainingInputToCopyFrameCount;
    public int prevPeriod;
    public double speedAdjustmentError;
    private float minDiff;
    private float maxDiff;
    private float prevMinDiff;

    public Sonic(int inputSampleRate, int channelCount, float speed, float pitch, int outputSampleRate, boolean isFloat) {
        this.inputSampleRate = inputSampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        this.rate = (float) inputSampleRate / outputSampleRate;
        this.minPeriod = inputSampleRate / MAXIMUM_PITCH;
        this.maxPeriod = inputSampleRate / MINIMUM_PITCH;
        this.maxRequiredFrameCount = 2 * maxPeriod;
        this.downSample = new float[maxRequiredFrameCount];
        this.sampleBuffer = new SampleBuffer(this, isFloat, maxRequiredFrameCount);
    }

    /** Turns as much queued input as it can into output. */
    public void processStreamInput() {
        int originalOutputFrameCount = outputFrameCount;
        double s = speed / pitch;
        float r = rate * pitch;
        if (s > 1.00001 || s < 0.99999) {
            changeSpeed(s);
        } else {
            copyToOutput(sampleBuffer.input, 0, inputFrameCount);
            inputFrameCount = 0;
        }
        if (r != 1.0f) {
            adjustRate(r, originalOutputFrameCount);
        }
    }

    private void changeSpeed(double speed) {
        if (inputFrameCount < maxRequiredFrameCount) {
            return;
        }
        int frameCount = inputFrameCount;
        int position = 0;
        do {
            if (remainingInputToCopyFrameCount > 0) {
                int copied = Math.min(maxRequiredFrameCount, remainingInputToCopyFrameCount);
                copyToOutput(sampleBuffer.input, position, copied);
                remainingInputToCopyFrameCount -= copied;
                position += copied;
            } else {
                int period = findPitchPeriod(sampleBuffer.input, position);
                if (speed > 1.0) {
                    position += period + skipPitchPeriod(sampleBuffer.input, position, speed, period);
                } else {
                    position += insertPitchPeriod(sampleBuffer.input, position, speed, period);
                }
            }
        } while (position + maxRequiredFrameCount <= frameCount);
        // The processed input leaves the buffer; what remains moves to its start.
        float[] input = sampleBuffer.input;
        int remaining = inputFrameCount - position;
        System.arraycopy(input, position * channelCount, input, 0, remaining * channelCount);
        inputFrameCount = remaining;
    }

    /** Drops one pitch period: the next period/(speed-1) frames are two periods blended into one. */
    private int skipPitchPeriod(float[] samples, int position, double speed, int period) {
        int newFrameCount;
        if (speed >= 2.0) {
            double expected = period / (speed - 1.0) + speedAdjustmentError;
            newFrameCount = (int) Math.round(expected);
            speedAdjustmentError = expected - newFrameCount;
        } else {
            newFrameCount = period;
            double expectedRemaining = period * (2.0 - speed) / (speed - 1.0) + speedAdjustmentError;
            remainingInputToCopyFrameCount = (int) Math.round(expectedRemaining);
            speedAdjustmentError = expectedRemaining - remainingInputToCopyFrameCount;
        }
        sampleBuffer.ensureOutputCapacity(newFrameCount);
        overlapAdd(newFrameCount, sampleBuffer.output, outputFrameCount, samples, position, samples, position + period);
        outputFrameCount += newFrameCount;
        return newFrameCount;
    }

    /** Repeats one pitch period: it is copied, then blended back into the start of the next. */
    private int insertPitchPeriod(float[] samples, int position, double speed, int period) {
        int newFrameCount;
        if (speed < 0.5) {
            double expected = period * speed / (1.0 - speed) + speedAdjustmentError;
            newFrameCount = (int) Math.round(expected);
            speedAdjustmentError = expected - newFrameCount;
        } else {
            newFrameCount = period;
            double expectedRemaining = period * (2.0 * speed - 1.0) / (1.0 - speed) + speedAdjustmentError;
            remainingInputToCopyFrameCount = (int) Math.round(expectedRemaining);
            speedAdjustmentError = expectedRemaining - remainingInputToCopyFrameCount;
        }
        sampleBuffer.ensureOutputCapacity(period + newFrameCount);
        float[] output = sampleBuffer.output;
        System.arraycopy(samples, position * channelCount, output, outputFrameCount * channelCount, period * channelCount);
        overlapAdd(newFrameCount, output, outputFrameCount + period, samples, position + period, samples, position);
        outputFrameCount += period + newFrameCount;
        return newFrameCount;
    }

    private void copyToOutput(float[] samples, int position, int frameCount) {
        sampleBuffer.ensureOutputCapacity(frameCount);
        System.arraycopy(samples, position * channelCount, sampleBuffer.output, outputFrameCount * channelCount, frameCount * channelCount);
        outputFrameCount += frameCount;
    }

    /** Fades rampDown out and rampUp in over frameCount frames. */
    private void overlapAdd(int frameCount, float[] out, int outPosition, float[] rampDown, int rampDownPosition, float[] rampUp, int rampUpPosition) {
        for (int channel = 0; channel < channelCount; channel++) {
            int o = outPosition * channelCount + channel;
            int d = rampDownPosition * channelCount + channel;
            int u = rampUpPosition * channelCount + channel;
            for (int t = 0; t < frameCount; t++) {
                out[o] = (rampDown[d] * (frameCount - t) + rampUp[u] * t) / frameCount;
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }

    /** The pitch period at the position, searched on a mono signal downsampled to about 4 kHz, then refined. */
    private int findPitchPeriod(float[] samples, int position) {
        int skip = inputSampleRate > AMDF_FREQUENCY ? inputSampleRate / AMDF_FREQUENCY : 1;
        int period;
        if (channelCount == 1 && skip == 1) {
            period = findPitchPeriodInRange(samples, position * channelCount, minPeriod, maxPeriod);
        } else {
            downSampleInput(samples, position, skip);
            period = findPitchPeriodInRange(downSample, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                period *= skip;
                int minP = Math.max(minPeriod, period - skip * 4);
                int maxP = Math.min(maxPeriod, period + skip * 4);
                if (channelCount == 1) {
                    period = findPitchPeriodInRange(samples, position, minP, maxP);
                } else {
                    downSampleInput(samples, position, 1);
                    period = findPitchPeriodInRange(downSample, 0, minP, maxP);
                }
            }
        }
        // A much worse match than the last one keeps the last period.
        boolean keepPrevious = minDiff != 0 && prevPeriod != 0 && maxDiff <= minDiff * 3 && minDiff * 2 > prevMinDiff * 3;
        int result = keepPrevious ? prevPeriod : period;
        prevMinDiff = minDiff;
        prevPeriod = period;
        return result;
    }

    /** Mono samples of one value per skip frames (all channels averaged) over the frames that a search needs. */
    private void downSampleInput(float[] samples, int position, int skip) {
        int frameCount = maxRequiredFrameCount / skip;
        int samplesPerValue = channelCount * skip;
        int start = position * channelCount;
        for (int i = 0; i < frameCount; i++) {
            float value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += samples[start + i * samplesPerValue + j];
            }
            downSample[i] = value / samplesPerValue;
        }
    }

    /** The lag in [minPeriod, maxPeriod] with the least average magnitude difference from the signal. */
    private int findPitchPeriodInRange(float[] samples, int start, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        float bestDiff = 1;
        float worstDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            float diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[start + i] - samples[start + period + i]);
            }
            if (diff * bestPeriod < bestDiff * period) {
                bestDiff = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > worstDiff * period) {
                worstDiff = diff;
                worstPeriod = period;
            }
        }
        minDiff = bestPeriod == 0 ? 0 : bestDiff / bestPeriod;
        maxDiff = worstDiff / worstPeriod;
        return bestPeriod == 0 ? minPeriod : bestPeriod;
    }

    /** Resamples the output made since originalOutputFrameCount by rate (input frames per output frame). */
    private void adjustRate(float rate, int originalOutputFrameCount) {
        if (outputFrameCount == originalOutputFrameCount) {
            return;
        }
        int newSampleRate = (int) (inputSampleRate / rate);
        int oldSampleRate = inputSampleRate;
        // Smaller numbers keep the position products within int range.
        while (newSampleRate > (1 << 14) || oldSampleRate > (1 << 14)) {
            newSampleRate /= 2;
            oldSampleRate /= 2;
        }
        // The new output moves to the pitch buffer, from which it is resampled back to the output.
        int frameCount = outputFrameCount - originalOutputFrameCount;
        sampleBuffer.ensurePitchCapacity(frameCount);
        System.arraycopy(sampleBuffer.output, originalOutputFrameCount * channelCount, sampleBuffer.pitch,
                pitchFrameCount * channelCount, frameCount * channelCount);
        outputFrameCount = originalOutputFrameCount;
        pitchFrameCount += frameCount;
        // At least one frame stays in the pitch buffer, to interpolate towards next time.
        for (int position = 0; position < pitchFrameCount - 1; position++) {
            while ((oldRatePosition + 1) * newSampleRate > newRatePosition * oldSampleRate) {
                sampleBuffer.ensureOutputCapacity(1);
                float[] pitchSamples = sampleBuffer.pitch;
                for (int channel = 0; channel < channelCount; channel++) {
                    int at = position * channelCount + channel;
                    sampleBuffer.output[outputFrameCount * channelCount + channel] =
                            interpolate(pitchSamples[at], pitchSamples[at + channelCount], oldSampleRate, newSampleRate);
                }
                newRatePosition++;
                outputFrameCount++;
            }
            oldRatePosition++;
            if (oldRatePosition == oldSampleRate) {
                oldRatePosition = 0;
                SinglePopAwareNotifier.checkState(newRatePosition == newSampleRate);
                newRatePosition = 0;
            }
        }
        int used = pitchFrameCount - 1;
        if (used > 0) {
            System.arraycopy(sampleBuffer.pitch, used * channelCount, sampleBuffer.pitch, 0, (pitchFrameCount - used) * channelCount);
            pitchFrameCount -= used;
        }
    }

    private float interpolate(float left, float right, int oldSampleRate, int newSampleRate) {
        int position = newRatePosition * oldSampleRate;
        int leftPosition = oldRatePosition * newSampleRate;
        int rightPosition = (oldRatePosition + 1) * newSampleRate;
        int ratio = rightPosition - position;
        int width = rightPosition - leftPosition;
        return (ratio * left + (width - ratio) * right) / width;
    }
}
