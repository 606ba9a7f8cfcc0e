/*
 * Keyframed custom-attribute animator that builds an interpolation table from per-keyframe curve
 * values plus two extra numbers, then on each update advances a wrapping phase and writes shaped
 * values to a view. buildCurve must run before needsUpdate, since it allocates splineValues,
 * outputValues and keyframes. Point-by-point addPoint is rejected with a RuntimeException.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;

public final class SplineCustomAttribute extends KeyframeInterpolator {
    public String attributeName;
    public SparseArray curves;
    public SparseArray keyFrameValues;
    public float[] splineValues;

    @Override
    public final void addPoint(float f, float f2, float f3, int i, int i2) {
        throw new RuntimeException("Wrong call for custom attribute");

    }

    @Override
    public final void buildCurve(int msToTime) {
        SparseArray sparseArray = this.curves;
        int size = sparseArray.size();
        // Assumes at least one curve and that keyFrameValues lines up with curves index by index,
        // each entry having two or more floats.
        int pointCount = ((CurveKeyFrame) sparseArray.valueAt(0)).getPointCount();
        double[] dArr = new double[size];
        // Each table row holds pointCount curve values followed by two keyframe numbers, read in
        // needsUpdate as phase rate and offset.
        int i = pointCount + 2;
        this.splineValues = new float[i];
        this.outputValues = new float[pointCount];
        double[][] dArr2 = new double[size][i];
        for (int i2 = 0; i2 < size; i2++) {
            int keyAt = sparseArray.keyAt(i2);
            CurveKeyFrame curveKeyFrame = (CurveKeyFrame) sparseArray.valueAt(i2);
            float[] fArr = (float[]) this.keyFrameValues.valueAt(i2);
            // Sparse keys are scaled to positions, so key 50 becomes 0.5.
            dArr[i2] = keyAt * 0.01d;
            curveKeyFrame.getCurveValues(this.splineValues);
            int i3 = 0;
            while (true) {
                float[] fArr2 = this.splineValues;
                if (i3 >= fArr2.length) {
                    break;
                }
                dArr2[i2][i3] = fArr2[i3];
                i3++;
            }
            dArr2[i2][pointCount] = fArr[0];
            dArr2[i2][pointCount + 1] = fArr[1];
        }
        this.keyframes = ListFactory.createTable(msToTime, dArr, dArr2);
    }

    @Override
    public final boolean needsUpdate(float f, long j, View view, ValueResolver valueResolver) {
        boolean z = true;
        this.keyframes.cornerRadiusToString(f, this.splineValues);
        float[] fArr = this.splineValues;
        int length = fArr.length - 2;
        float f2 = fArr[length];
        float f3 = fArr[length + 1];
        long j2 = j - this.lastTime;
        if (Float.isNaN(this.phase)) {
            this.phase = valueResolver.resolve(view, this.attributeName);
            if (Float.isNaN(this.phase)) {
                this.phase = 0.0f;
            }
        }
        // Elapsed time is scaled by 1e-9 and the rate, then reduced modulo 1: 0.5e9 units at rate
        // 2 from phase 0.3 gives 1.3, which becomes 0.3.
        this.phase = (float) ((((j2 * 1.0E-9d) * f2) + this.phase) % 1.0d);
        this.lastTime = j;
        float shapeValue = shapeValue(this.phase);
        this.active = false;
        for (int i = 0; i < this.outputValues.length; i++) {
            this.active |= this.splineValues[i] != 0.0f;
            this.outputValues[i] = (this.splineValues[i] * shapeValue) + f3;
        }
        SplineUtils.applyValues((CurveKeyFrame) this.curves.valueAt(0), view, this.outputValues);
        if (f2 == 0.0f) {
            z = false;
        }
        this.active = z | this.active;
        return this.active;
    }

}
