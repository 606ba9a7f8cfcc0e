/*
 * Static one-line wrappers that forward to newer platform calls on back gestures, job scheduling,
 * accessibility nodes and events, activity options, text line height, fling velocity and velocity
 * tracking, so callers reach those APIs only through this class. One method also maps an app
 * colour-space value to a platform ColorSpace.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.job.JobScheduler;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import android.window.BackEvent;

public abstract class ApiCompatKt {
    /**
     * Returns the edge constant that BackEvent reports for where the back swipe started.
     */
    public static int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    /**
     * Returns a JobScheduler view limited to the fixed namespace string, so jobs scheduled or
     * cancelled through it do not touch jobs in other namespaces.
     */
    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    /**
     * Vertical touch position of the back gesture, as reported by BackEvent.
     */
    public static float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static void disableShareIdentity(ActivityOptions activityOptions) {
        activityOptions.setShareIdentityEnabled(false);
    }

    /**
     * The int is a TypedValue unit and the float a size in that unit, so a caller can give the
     * line height in sp or dp instead of whole pixels.
     */
    public static void setLineHeightFloat(TextView textView, int i, float f) {
        textView.setLineHeight(i, f);
    }

    /**
     * The three ints are, in order, the input device id, the motion axis and the input source, as
     * the platform method expects.
     */
    public static int getMinFlingVelocity(ViewConfiguration viewConfiguration, int i, int i2, int i3) {
        return viewConfiguration.getScaledMinimumFlingVelocity(i, i2, i3);
    }

    /**
     * Returns the velocity on the given axis that the tracker last computed, so the tracker must
     * have computed velocity before this is called.
     */
    public static float getAxisVelocity(VelocityTracker velocityTracker, int i) {
        return velocityTracker.getAxisVelocity(i);
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    public static void setEventDataSensitive(AccessibilityEvent accessibilityEvent, boolean z) {
        accessibilityEvent.setAccessibilityDataSensitive(z);
    }

    public static float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    /**
     * Only the HLG and PQ standards have a mapping, to the BT.2020 variants; every other value,
     * null included, returns null, so callers must handle a null result.
     */
    public static final ColorSpace toColorSpace(ColorSpace2 colorSpace2) {
        if (EqualityUtils.areEqual(colorSpace2, ColorStandards.HLG)) {
            return ColorSpace.get(ColorSpace.Named.BT2020_HLG);
        }
        if (EqualityUtils.areEqual(colorSpace2, ColorStandards.PQ)) {
            return ColorSpace.get(ColorSpace.Named.BT2020_PQ);
        }
        return null;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static int getMaxFlingVelocity(ViewConfiguration viewConfiguration, int i, int i2, int i3) {
        return viewConfiguration.getScaledMaximumFlingVelocity(i, i2, i3);
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(z);
    }

    /**
     * Returns the back gesture's progress, which BackEvent reports in the range 0 to 1.
     */
    public static float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }
}
