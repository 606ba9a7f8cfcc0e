/*
 * Supplies a ShapeDrawable with a linear gradient that fits its current size. Each resize asks
 * GradientMath for start and end points from the width, height and stored angle, then spreads the
 * colors between those points at the given positions.
 */
package app.core;

import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

  public final float angle;
  public final float[] positions;
  public final int[] colors;

  public GradientShaderFactory(float angle, int[] colors, float[] positions) {
    this.angle = angle;
    this.colors = colors;
    this.positions = positions;
  }

  @Override
  public Shader resize(int width, int height) {
    // The returned pair's first and second values are cast to PointF and used as the gradient's
    // start and end.
    IconRequest coordinates = GradientMath.computeEndpoints(width, height, angle);
    PointF start = (PointF) coordinates.first;
    PointF end = (PointF) coordinates.second;
    // CLAMP makes pixels beyond either endpoint repeat that endpoint's edge color.
    return new LinearGradient(
        start.x, start.y, end.x, end.y, colors, positions, Shader.TileMode.CLAMP);
  }

}
