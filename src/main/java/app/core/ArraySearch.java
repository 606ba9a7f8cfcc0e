package app.core;

import androidx.media3.common.util.Util;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Media helpers: searching sorted times, clamping, scaling and unit conversion (handed on to media3). */
public final class ArraySearch {
    private ArraySearch() {
    }

    public static final String EMPTY = "";
    /** An empty direct buffer in native order, as audio processors hand out when they have no output. */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
    /** Device, model, manufacturer and SDK level, for logs. */
    public static final String deviceInfo = Util.DEVICE_DEBUG_INFO;

    public static int ceilDivide(int numerator, int denominator) {
        return Util.ceilDivide(numerator, denominator);
    }

    public static int clamp(int value, int min, int max) {
        return Util.constrainValue(value, min, max);
    }

    /** Index of the first element greater than value (or equal, when inclusive); may be the array's length. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }

    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /** The AudioFormat channel mask for a channel count. */
    public static int ofChannelCount(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }

    /** Whether the encoding is linear PCM, whose frames can be cut at any frame boundary. */
    public static boolean isEncodingSupported(int encoding) {
        return Util.isEncodingLinearPcm(encoding);
    }

    /** The duration in microseconds of a number of frames at a sample rate. */
    public static long scaleFrames(int sampleRate, int frames) {
        return Util.sampleCountToDurationUs(frames, sampleRate);
    }
}
