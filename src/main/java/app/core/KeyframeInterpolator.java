/*
 * Turns a small set of timed keyframes into a periodic value for a view property. Points are added
 * with addPoint, then buildCurve sorts them by time, drops repeated times and hands the result to
 * ListFactory; buildCurve has to run before getInterpolatedValue, which reads keyframes. Each
 * sample reads three numbers from the curve, advances a phase by elapsed time, shapes it with
 * shapeValue and stores the phase per view and property in the resolver's customValues map.
 */
package app.core;

import android.view.View;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Arrays;
import java.util.HashMap;

public abstract class KeyframeInterpolator {
    private static final int CYCLE_SQUARE = 1;
    private static final int CYCLE_TRIANGLE = 2;
    private static final int CYCLE_SAW = 3;
    private static final int CYCLE_REVERSE_SAW = 4;
    private static final int CYCLE_COS = 5;
    private static final int CYCLE_BOUNCE = 6;

    /**
     * Curve made by buildCurve from the sorted points with repeated times removed; null until
     * buildCurve succeeds.
     */
    public ListFactory keyframes;
    public String propertyName;
    /**
     * Wave shape code; 0 and any code not listed above select a sine. addPoint keeps the largest
     * code it has seen.
     */
    public int shape = 0;
    public int pointCount;
    /**
     * Point rows and their times share an index; both arrays hold ten entries and addPoint does
     * not grow them, so ten points is the limit.
     */
    public float[][] values = new float[10][3];
    public int[] times = new int[10];
    public long lastTime;
    /**
     * Phase in cycles; NaN until the first sample loads it from the resolver.
     */
    public float phase;
    /**
     * Filled by keyframes.sample: [0] multiplies the wave, [1] is the phase rate per second and
     * [2] is added as an offset.
     */
    public float[] outputValues;
    public boolean active;

    public KeyframeInterpolator() {
        outputValues = new float[3];
        active = false;
        phase = Float.NaN;
    }

    /**
     * Maps a phase in cycles to the wave chosen by shape; sine and cosine make one full turn per
     * unit, so 0.25 gives sine 1. At 0.25, saw gives (1.5 % 2) - 1 = 0.5, reverse saw gives -0.5,
     * and bounce gives 1 - |1 - 2| = 0, then 1 - 0 = 1.
     */
    public final float shapeValue(float value) {

        return switch (shape) {
            default -> (float) Math.sin(value * 6.2831855F);
            case CYCLE_SAW -> ((value * 2 + 1) % 2) - 1;
            case CYCLE_COS -> (float) Math.cos(value * 6.2831855F);
            case CYCLE_TRIANGLE -> 1 - Math.abs(value);
            // Square depends only on the sign of value, so any positive phase gives 1 and zero
            // gives 0.
            case CYCLE_SQUARE -> Math.signum(value * 6.2831855F);
            case CYCLE_REVERSE_SAW -> 1 - ((value * 2 + 1) % 2);
            case CYCLE_BOUNCE -> {
                float bounce = 1 - Math.abs((value * 4) % 4 - 2);
                yield 1 - bounce * bounce;
            }
        };

    }

    /**
     * Appends one point at slot pointCount; pos is the time key that buildCurve sorts on and
     * scales by 0.01.
     */
    public void addPoint(float w, float h, float alpha, int pos, int aShape) {
        times[pointCount] = pos;
        values[pointCount][0] = w;
        values[pointCount][1] = h;
        values[pointCount][2] = alpha;
        shape = Math.max(shape, aShape);
        pointCount++;
    }

    public abstract boolean needsUpdate(float f1, long t, View view, ValueResolver resolver);

    public void buildCurve(int curveType) {
        int i;
        float[][] array = values;
        int[] arr = times;
        int size = pointCount;
        // With no points it only prints an error, and keyframes is left as it was.
        if (size == 0) {
            System.err.println("Error no points added to " + propertyName);
            return;
        }

        // Iterative quicksort of the points by time, using an explicit stack of (high, low) pairs
        int[] sort = new int[arr.length + 10];
        // Seed the stack with the whole range; the high end goes in first so the low end pops
        // first.
        sort[0] = size - 1;
        sort[1] = 0;
        int arraySize = 2;
        while (arraySize > 0) {
            int index0 = sort[--arraySize];
            int index1 = sort[--arraySize];
            // Ranges of zero or one element are already sorted.
            if (index0 >= index1) continue;
            // Lomuto partition: the last element's time is the pivot and every point with a time
            // not above it is swapped to the front; rows of values move with their times so each
            // point stays intact.
            int arrayValue = arr[index1];
            i = index0;
            for (int curveIndex = index0; curveIndex < index1; curveIndex++) {

                if (arr[curveIndex] > arrayValue) continue;
                int temp = arr[i];
                arr[i] = arr[curveIndex];
                arr[curveIndex] = temp;
                float[] dataValue = array[i];
                array[i] = array[curveIndex];
                array[curveIndex] = dataValue;
                ++i;

            }

            int canonicalTemp = arr[i];
            arr[i] = arr[index1];
            arr[index1] = canonicalTemp;
            float[] canonicalDatat = array[i];
            array[i] = array[index1];
            array[index1] = canonicalDatat;
            // Push the left part, then the right part, as (high, low) pairs; the right part,
            // pushed last, is sorted next.
            sort[arraySize++] = i - 1;
            sort[arraySize++] = index0;
            sort[arraySize++] = index1;
            sort[arraySize++] = i + 1;
        }
        // Count distinct times in the now sorted array: one for the first point plus one per
        // change of time.
        size = 1;


        for (i = 1; i < pointCount; i++) {
            if (times[i] == times[i - 1]) continue;
            ++size;
        }
        if (size == 0) {

            size = 1;

        }
        double[] timePoints = new double[size];
        double[][] dataValues = new double[size][3];
        int lastTime = 0;
        // Copy the first point of each run of equal times; positions are scaled by 0.01, so 50
        // becomes 0.5. The local lastTime here is the write index, not the field.
        for (i = 0; i < pointCount; i++) {

            if (i > 0 && times[i] == times[i - 1])
                continue;

            timePoints[lastTime] = times[i] * 0.01D;
            dataValues[lastTime][0] = values[i][0];
            dataValues[lastTime][1] = values[i][1];
            dataValues[lastTime][2] = values[i][2];
            lastTime++;
        }
        // curveType is passed through to ListFactory unchanged.
        keyframes = ListFactory.build(curveType, timePoints, dataValues);

    }

    /**
     * Samples the curve at value and returns outputValues[0] times the wave at the phase plus
     * outputValues[2]; time is in nanoseconds, since the 1e-9 factor turns the difference into
     * seconds.
     */
    public final float getInterpolatedValue(float value, long time, View view, ValueResolver resolver) {

        keyframes.sample(value, outputValues);
        float v_influence = outputValues[1];
        int influence = (v_influence > 0.0F) ? 1 : ((v_influence == 0.0F) ? 0 : -1);


        // A zero rate means no oscillation: the offset is returned as is, and phase and lastTime
        // stay untouched.
        if (influence == 0) {
            active = false;
            return outputValues[2];
        }

        // On first use the phase comes from the resolver for this view and property, falling back
        // to 0 when that is NaN too.
        if (Float.isNaN(phase) && (
                Float.isNaN(phase = resolver.resolve(view, propertyName))))
            phase = 0.0F;

        // Advance the phase by the elapsed nanoseconds times the period, wrapped to [0, 1)
        float offset = phase = (float) (((time - lastTime) * 1.0E-9D * v_influence + phase) % 1.0D);

        // Store the new phase per view and property
        HashMap viewMap = resolver.customValues;
        // Nested map from view to property name to a one-element array; a missing or null inner
        // map and an empty array are replaced so slot 0 always exists.
        if (!viewMap.containsKey(view)) {
            HashMap properties = new HashMap<>();
            properties.put(propertyName, new float[]{offset});
            viewMap.put(view, properties);
        } else {
            HashMap properties = (HashMap) viewMap.get(view);
            if (properties == null) {
                properties = new HashMap<>();
            }
            if (!properties.containsKey(propertyName)) {
                properties.put(propertyName, new float[]{offset});
                viewMap.put(view, properties);
            } else {
                float[] cached = (float[]) properties.get(propertyName);
                if (cached == null) {
                    cached = new float[0];
                }
                if (cached.length <= 0) {
                    cached = Arrays.copyOf(cached, 1);
                }
                cached[0] = offset;
                properties.put(propertyName, cached);
            }
        }

        // Example of the step above: from phase 0.6 with rate 2 after 250,000,000 ns, 0.6 + 0.5 =
        // 1.1 wraps to 0.1; a negative rate can give a phase in (-1, 0], since % keeps the sign of
        // its left side.
        float waveValue = shapeValue(phase);

        // Updated only after the phase step, so the next call measures from this sample.
        lastTime = time;

        float reactivity = outputValues[0];

        float deltaReactivity = waveValue * reactivity;

        float currentPosition = outputValues[2];

        // E.g. outputValues[0] of 2, a wave of 0.5 and an offset of 1 give 2.
        float newCustomValue = deltaReactivity + currentPosition;

        // A zero rate returned earlier, so this is true on every call that reaches it.
        active = !(reactivity == 0.0F && influence == 0);

        return newCustomValue;

    }

    /**
     * Lists propertyName followed by one bracket per point in stored order, with times as integers
     * and each value rounded to at most two decimals.
     */
    @Override
    public final String toString() {
        String out = propertyName;
        Format nf_out = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            out = out + "[" + times[i] + " , " + nf_out.format(values[i][0]) + ", "
                    + nf_out.format(values[i][1]) + ", " + nf_out.format(values[i][2]) + "] ";
        }
        return out;
    }
}
