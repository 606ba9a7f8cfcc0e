/*
 * Starts at (0, radius·camera) with angles 180 and 90, then lines to (radius·camera, 0); radius 4,
 * camera 0.5 ends at (2, 0).
 */
package app.core;

public final class PathOffsetHelper extends AppUtils2 {
    @Override
    public final void setOffset(PathBuilder path, float camera, float radius) {
        float scaledRadius = radius * camera;
        path.start(0.0f, scaledRadius, 180.0f, 90.0f);
        path.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * scaledRadius), (float) (scaledRadius * Math.sin(Math.toRadians(0.0d))));
    }
}
