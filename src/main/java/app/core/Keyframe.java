package app.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * A keyframe of an animation: the value it starts and ends at, the frames between which it runs,
 * its interpolator and the path tangents; or a value at a point in time.
 */
public class Keyframe {

    public Object startValue;

    public Object endValue;

    public Interpolator interpolator;

    public float startFrame;

    public Float endFrame;

    public PointF inTangent;

    public PointF outTangent;

    public long time;

    /** The interpolators of a spatial value's two components; null when interpolator serves both. */
    public Interpolator hold;

    public Interpolator spatial;

    /** A keyframe that holds one value from start to end. */
    public Keyframe(Object value) {
        this.startValue = value;
        this.endValue = value;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /** A keyframe of a composition, running from startFrame to endFrame. */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator,
            float startFrame, Float endFrame, Interpolator hold, Interpolator spatial) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.hold = hold;
        this.spatial = spatial;
    }

    /** A keyframe at the given time; the subclass holds the value. */
    public Keyframe(long time) {
        this.time = time;
    }

    /** A copy of this keyframe's value at the given time. */
    public Keyframe copyAtTime(long time) {
        throw new UnsupportedOperationException("copyAtTime");
    }

    /** Takes the value of the other keyframe. */
    public void assignFrom(Keyframe other) {
        this.startValue = other.startValue;
        this.endValue = other.endValue;
    }
}
