package app.core;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

/** A list's measures along its scroll axis (androidx OrientationHelper). */
public final class AxisMeasure {
    public final OrientationHelper helper;

    public AxisMeasure(OrientationHelper helper) {
        this.helper = helper;
    }

    /** The view's size along the axis, its decorations and margins included. */
    public int decoratedSize(View view) {
        return helper.getDecoratedMeasurement(view);
    }
}
