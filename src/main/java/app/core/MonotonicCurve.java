/*
 * Collects (timestamp, value) samples into growable parallel arrays. build then sorts them by
 * timestamp, drops repeated timestamps, scales each timestamp by 0.01 and creates a spline through
 * ListFactory. evaluate queries that spline, so a build with at least one point must come first.
 * Subclasses decide through applyValue how a value reaches a View.
 */
package app.core;

import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class MonotonicCurve {

	public String prefix;
    /**
     * Parallel to values: index i of both arrays is one sample, and only the first size entries
     * are live.
     */
    public int[] timestamps;   // of sample points
    public float[] values;

	public int size;
	
	public MonotonicCurve(){
		timestamps = new int[10];
		values = new float[10];
	}
	
    public ListFactory spline;

    public final float evaluate(float param) {
		return (float)spline.interpolate(param);
	}

    public abstract void applyValue(View initialValue, float val);
	
	public void build(int splineType)
    {
        // With no points, spline is left as it was.
        if (size == 0) {
            return;
        }
        
        sort();

        double[] splineParam = new double[numPoints()];
        double[][] splineValues = new double[numPoints()][1];
        int count = 0;
        // After sorting, equal timestamps sit next to each other and only the first of each run is
        // kept. For example, timestamps 50, 0, 50 give the params 0.0 and 0.5.
        for (int i = 0; i < size; i++) {
            if (i > 0 && timestamps[i] == timestamps[i-1]) {
                continue;
            }
            splineParam[count] = timestamps[i]*0.01;
            splineValues[count][0] = values[i];
            count++;
        }
        spline = ListFactory.createSpline(splineType, splineParam, splineValues);
    }
    
    public void addPoint(int timedelta, float value)
    {
        // Capacity doubles when full, so adding the 11th point grows both arrays from 10 to 20.
        if (timestamps.length < size + 1) {
            timestamps = Arrays.copyOf(timestamps, 2*timestamps.length);
            values = Arrays.copyOf(values, 2*values.length);
        }
        timestamps[size] = timedelta;
        values[size] = value;
        size++;
    }
    
    /**
     * Swaps two elements in the array values and keys
     *
     */
    private void swap(int a, int b)
    {
        int tk = timestamps[a];
        float tv = values[a];
        timestamps[a] = timestamps[b];
        values[a] = values[b];
        timestamps[b] = tk;
        values[b] = tv;
    }

    /**
     * Sorts the keys and values in parallel such the keys are in order.
     */
    private void sort()
    {
        // Iterative quicksort. The stack holds (end, start) pairs, each partition uses the last
        // timestamp as its pivot, and the right half is popped before the left.
        int[] frameStack = new int[timestamps.length + 10];
        int sp = 0;
        frameStack[sp++] = size - 1;
        frameStack[sp++] = 0;
        while (sp > 0) {
            int start = frameStack[--sp];
            int end = frameStack[--sp];
            if (start >= end) {
                continue;
            }
            int pval = timestamps[end];
            int pivot = start;
            int i = start;
            while (i < end) {
                if (timestamps[i] <= pval) {
                    swap(pivot, i);
                    pivot++;
                }
                i++;
            }
            swap(pivot, end);
            frameStack[sp++] = pivot - 1;
            frameStack[sp++] = start;
            frameStack[sp++] = end;
            frameStack[sp++] = pivot + 1;
        }
    }
    
    private int numPoints()
    {
        // Counts runs of equal adjacent timestamps. It expects sorted data and gives the same
        // count that build keeps.
        int count = 1;
        for (int i = 1; i < size; i++) {
            if (timestamps[i - 1] != timestamps[i]) {
                count++;
            }
        }
        return count;
    }
    
    @Override
    public final String toString() {
        String str = prefix;
        // Values print with at most two decimals, and a null prefix prints as "null".
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < size; i++) {
            str += "[" + timestamps[i] + " , " + decimalFormat.format(values[i]) + "] ";
        }
        return str;
    }

}
