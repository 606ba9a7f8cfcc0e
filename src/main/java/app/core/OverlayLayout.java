/*
 * Virtual layout that centres its first child within its own bounds and sizes itself around that
 * child. addToSolver clears that child's constraints and pins all four of its edges to this layout
 * with 50% bias on both axes. measure adds the child's current size to the padding, raises the
 * result to the minimums and then applies each spec mode.
 */
package app.core;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.VirtualLayout;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

public final class OverlayLayout extends VirtualLayout {
    public final void addToSolver(LinearSystem state, boolean force) {
        super.addToSolver(state, force);

        // With no children there is nothing to constrain; widgets after the first are not touched.
        if (mWidgetsCount <= 0) return;

        ConstraintWidget child = mWidgets[0];
        // Earlier constraints are cleared first, so the four edge connections below are the only
        // ones on the child.
        child.resetAllConstraints();
        child.setHorizontalBiasPercent(0.5f);
        child.setVerticalBiasPercent(0.5f);
        child.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT, 0);
        child.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT, 0);
        child.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP, 0);
        child.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM, 0);
    }

    public final void measure(int widthSpecMode, int widthSpecSize, int heightSpecMode, int heightSpecSize) {
        int contentWidth = getPaddingLeft() + getPaddingRight();
        int contentHeight = getPaddingTop() + getPaddingBottom();
        int count = mWidgetsCount;

        if (count > 0) {
            ConstraintWidget child = mWidgets[0];
            int childWidth = child.getWidth();
            contentWidth = childWidth + contentWidth;
            int childHeight = child.getHeight();
            contentHeight = childHeight + contentHeight;
        }

        // Example: padding 8 and 8 with a child 40 wide gives contentWidth 56; with mMinWidth 100
        // the target is 100, and AT_MOST 80 then yields 80.
        int targetWidth = Math.max(mMinWidth, contentWidth);
        int targetHeight = Math.max(mMinHeight, contentHeight);
        int finalWidth = 0;
        int mask;

        if (widthSpecMode == BasicMeasure.EXACTLY) {
            finalWidth = widthSpecSize;
        } else if (widthSpecMode == BasicMeasure.AT_MOST) {
            finalWidth = Math.min(targetWidth, widthSpecSize);
        } else if (widthSpecMode == BasicMeasure.UNSPECIFIED) {
            finalWidth = targetWidth;
        }

        if (heightSpecMode == BasicMeasure.EXACTLY) {
            mask = heightSpecSize;
        } else if (heightSpecMode == BasicMeasure.AT_MOST) {
            mask = Math.min(targetHeight, heightSpecSize);
        } else {
            // An unrecognised height mode leaves the height at 0, while mode value 0 takes the
            // target height.
            mask = 0;
            if (heightSpecMode == 0) {
                mask = targetHeight;
            }
        }

        setMeasure(finalWidth, mask);
        setWidth(finalWidth);
        setHeight(mask);
        // Asks the solver for a callback only when a child exists.
        needsCallbackFromSolver(mWidgetsCount > 0);
    }
}
