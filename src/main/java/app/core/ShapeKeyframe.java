/*
 * Wraps a Lottie keyframe holding points and precomputes a Path from its start point to its end
 * point. The path is a straight line or a cubic curve, shaped by the source keyframe's tangents.
 * The constructor copies the source's values and timing into the superclass, keeps the source for
 * its tangents, and builds the path once.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import com.airbnb.lottie.LottieComposition;

public final class ShapeKeyframe extends Keyframe {
    public Path path;
    /**
     * Read only for its outTangent and inTangent when the path is built.
     */
    public final Keyframe source;

    public ShapeKeyframe(LottieComposition animationComposition, Keyframe keyframe) {
        // The start and end values are cast to PointF, so a keyframe holding another value type
        // fails here.
        super(animationComposition, (PointF) keyframe.startValue, (PointF) keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame, keyframe.hold, keyframe.spatial);
        this.source = keyframe;
        // After construction, path stays null when either point is null or both points are equal.
        buildPath();
    }

    // Leaves the current path untouched when there are no distinct end points.
    public final void buildPath() {
        Object end = this.endValue;
        Object start = this.startValue;
        boolean samePoint = false;
        if (!(end == null || start == null)) {
            PointF startPoint = (PointF) start;
            PointF endPoint = (PointF) end;
            // The comparison is exact, so points that differ by any amount count as distinct and
            // get a path.
            if (startPoint.equals(endPoint.x, endPoint.y)) {
                samePoint = true;
            }
        }
        if (start != null && end != null && !samePoint) {
            PointF startPoint = (PointF) start;
            PointF endPoint = (PointF) end;
            Keyframe keyframe = this.source;
            PointF outTangent = keyframe.outTangent;
            PointF inTangent = keyframe.inTangent;
            Matrix matrix = IdentityMatrix.IDENTITY;
            Path newPath = new Path();
            newPath.moveTo(startPoint.x, startPoint.y);
            // A missing tangent, or two zero-length tangents, gives a straight line; one zero and
            // one nonzero tangent still gives a curve.
            if (outTangent == null || inTangent == null || (outTangent.length() == 0.0f && inTangent.length() == 0.0f)) {
                newPath.lineTo(endPoint.x, endPoint.y);
            } else {
                // Each tangent is an offset from its own endpoint: start (0,0), end (10,0), out
                // (2,3) and in (-2,3) give control points (2,3) and (8,3).
                newPath.cubicTo(outTangent.x + startPoint.x, startPoint.y + outTangent.y, endPoint.x + inTangent.x, endPoint.y + inTangent.y, endPoint.x, endPoint.y);
            }
            this.path = newPath;
        }
    }
}
