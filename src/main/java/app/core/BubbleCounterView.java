/*
 * Animates a ball that travels between two rounded bars and draws the dial's rotation count
 * centred inside it. Each Choreographer frame, doFrame moves the shared RotaryDial model by its
 * velocity times the elapsed milliseconds, reflects it off the side edges, steps it vertically to
 * catch bar hits that call spin, and resets the model once the ball leaves the top or bottom.
 * Setting isDragging stops both the frame loop and all drawing.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Choreographer;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.text.FontLoader;
import dralalio.launcher.ui.HomeActivity;

public final class BubbleCounterView extends View implements Choreographer.FrameCallback {

  public static final BubbleCounterViewCompanion Companion = new BubbleCounterViewCompanion();

  public final RotaryDial model;

  public final Choreographer choreographer = Choreographer.getInstance();

  public final Paint shadowPaint = new Paint();

  public final Paint textPaint = new Paint();

  public long lastFrameTime;

  public String lastLabel = "";

  public IconRequest textPosition = new IconRequest((float) 0, 0f);

  /**
   * Reads three theme attributes in order: the fill colour for the bars and ball, a shadow colour,
   * and a dark flag that picks white or black text; fontLoader must really be a FontLoader or the
   * cast fails.
   */
  public BubbleCounterView(HomeActivity context, RotaryDial model, FontSettings fontLoader) {
    super(context);
    this.model = model;

    int[] attributes = new int[] { R.attr.onWallpaperColor, R.attr.shadowOnWallpaperColor, R.attr.isOnWallpaperDark };
    Context themeable = context;
    TypedArray styledAttributes = themeable.obtainStyledAttributes(attributes);

    try {
      DelayHelper.checkAttribute(styledAttributes, 0);
      shadowPaint.setColor(styledAttributes.getColor(0, 0));
      shadowPaint.setStyle(Paint.Style.FILL);

      DelayHelper.checkAttribute(styledAttributes, 1);
      int shadowColor = styledAttributes.getColor(1, 0);
      // A fully transparent shadow colour means no shadow layer is set at all.
      if (Color.alpha(shadowColor) > 0) {
        shadowPaint.setShadowLayer(
            getResources().getInteger(R.integer.shadow_radius),
            0,
            getResources().getInteger(R.integer.shadow_dy),
            shadowColor
        );
      }

      DelayHelper.checkAttribute(styledAttributes, 2);
      boolean isDark = styledAttributes.getBoolean(2, false);
      textPaint.setColor(isDark ? Color.WHITE : Color.BLACK);
      textPaint.setAntiAlias(true);
      FontLoader fonts = (FontLoader) fontLoader;
      textPaint.setTypeface(fonts.labelTypeface);
    } finally {
      styledAttributes.recycle();
    }
  }

  @Override public final void doFrame(long frameTimeNanos) {
    ListenerList formatter;
    float touchPadding;
    float cornerRadius;
    formatter = model.callbacks;
    touchPadding = model.indicatorSize;
    // touchPadding is the ball radius and cornerRadius the largest allowed centre x, so the centre
    // stays one radius away from both side edges.
    cornerRadius = model.width - touchPadding;
    long timeDelta = frameTimeNanos - lastFrameTime;

    if (!model.isDragging) {
      // Velocity is per millisecond: timeDelta is in nanoseconds, so 16_000_000 ns with handleX
      // 0.5 moves 8 units.
      var deltaX = model.handleX * timeDelta / 1_000_000f;

      var deltaY = model.handleY * timeDelta / 1_000_000f;

      var nextCenterX = model.centerX + deltaX;
      // bounce off the left and right edges
      if (nextCenterX < touchPadding && deltaX < 0) {
        // Reached only when the ball crosses an edge while still moving outward, so it is never
        // reflected twice; the centre is then clamped onto that edge.
        formatter.forEachReversed(new WidgetActionHandler2(2));
        model.handleX = -model.handleX;
        nextCenterX = touchPadding;
      } else if (nextCenterX > cornerRadius && deltaX > 0) {
        formatter.forEachReversed(new WidgetActionHandler2(2));
        model.handleX = -model.handleX;
        nextCenterX = cornerRadius;
      }
      model.centerX = nextCenterX;

      // move vertically in small steps so a paddle is not skipped over
      var maxSteps = (int) (float) Math.ceil(Math.abs(deltaY) / model.tickHeight);
      var step = deltaY / maxSteps;
      for (int i = 0; i < maxSteps; i++) {
        model.handleOffset += step;
        if (RotaryDial.isTouchingRect(model.upperBounds, true, model.centerX, model.handleOffset, touchPadding)) {
          // Puts the centre one radius below the upper bar's centre line and spins using the bar's
          // centre x; break so only one hit is handled per frame.
          model.handleOffset = model.upperBounds.centerY() + touchPadding;
          model.spin(model.upperBounds.centerX(), true);
          break;
        }
        if (RotaryDial.isTouchingRect(model.lowerBounds, false, model.centerX, model.handleOffset, touchPadding)) {
          model.handleOffset = model.lowerBounds.centerY() - touchPadding;
          model.spin(model.lowerBounds.centerX(), false);
          break;
        }
      }

      // More than a radius past the top or bottom, the model is reset to the middle and a third of
      // the way down, and isDragging halts the animation.
      if (model.handleOffset < -model.indicatorSize
          || model.handleOffset > model.height + model.indicatorSize) {
        model.updateBounds();
        model.centerX = model.width / 2f;
        model.handleOffset = model.height / 3f;
        model.isDragging = true;
        formatter.forEachReversed(new WidgetActionHandler2(0));
      }
    }

    lastFrameTime = frameTimeNanos;
    invalidate();

    // Re-posted only while animating, so setting isDragging ends the loop after this frame.
    if (!model.isDragging) {
      choreographer.postFrameCallback(this);
    }
  }

  @Override public final void onDetachedFromWindow() {
    choreographer.removeFrameCallback(this);
    super.onDetachedFromWindow();
  }

  @Override public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    float scale = getResources().getDisplayMetrics().density;
    model.configure(scale, width, height);
  }

  @Override public final void onDraw(Canvas canvas) {
    if (model.isDragging) return;

    var up = model.upperBounds;
    var down = model.lowerBounds;
    canvas.drawRoundRect(up, up.height() / 2f, up.height() / 2f, shadowPaint);
    canvas.drawRoundRect(down, down.height() / 2f, down.height() / 2f, shadowPaint);

    canvas.drawCircle(model.centerX, model.handleOffset, model.indicatorSize, shadowPaint);

    String n = String.valueOf(model.rotationCount);


    var labelX = model.centerX;
    float hi = model.handleOffset;
    float blue = model.indicatorSize;

    Paint text = textPaint;
    // Measurement runs only when the count text changes; textPosition caches the offset from the
    // ball centre.
    if (!EqualityUtils.isSame(n, lastLabel)) {
      this.lastLabel = n;

      // Text fills up to 80% of the diameter: with radius 20 the size starts at 32, and a measured
      // width of 40 shrinks it to 32 / 40 * 32 = 25.6.
      float maxWidth = blue * 2 * 0.8f;
      text.setTextSize(maxWidth);
      var textBounds = text.measureText(n);
      if (textBounds > maxWidth) {
        text.setTextSize(maxWidth / textBounds * text.getTextSize());
      } else {
        // Narrow text keeps its measured width so the half-width offset still centres it.
        maxWidth = textBounds;
      }

      var labelRect = new Rect();
      text.getTextBounds(n, 0, n.length(), labelRect);
      // Shifts the baseline so the glyph bounds sit vertically centred on the ball's centre.
      float baseline = labelRect.height() / 2f - labelRect.bottom;

      this.textPosition = new IconRequest(-(maxWidth / 2f), baseline);
    }


    canvas.drawText(n, labelX + ((Number) textPosition.x).floatValue(),
        hi + ((Number) textPosition.y).floatValue(), text);
  }
}
