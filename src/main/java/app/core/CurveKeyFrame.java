package app.core;

import androidx.constraintlayout.widget.ConstraintAttribute;

/** A custom attribute of a keyframe: ConstraintLayout's ConstraintAttribute, read as the values that a curve runs through. */
public class CurveKeyFrame extends ConstraintAttribute {
    public CurveKeyFrame(String name, AttributeType type) {
        super(name, type);
    }

    /** How many values the attribute interpolates (4 for a colour, 1 otherwise). */
    public int getPointCount() {
        return numberOfInterpolatedValues();
    }

    /** Writes the attribute's values into values. */
    public void getCurveValues(float[] values) {
        getValuesToInterpolate(values);
    }
}
