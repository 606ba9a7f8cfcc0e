/*
 * Holds the geometry and motion state of a dial. configure() sets sizes from density and view
 * size, lays out two thin bars through updateBounds() and seeds a handle vector from
 * ProgressSource's fraction. spin() turns a horizontal position into an angle, points the handle
 * vector that way with a slowly decaying damping factor, counts the spin and notifies listeners.
 * configure() must run before spin(), which reads centerX and dialRadius.
 */
package app.core;

import android.graphics.RectF;

public final class RotaryDial {
    public static final DialCompanion Companion = new DialCompanion();
    public float handleX;
    public float handleY;
    public final RectF upperBounds = new RectF();
    public final RectF lowerBounds = new RectF();
    public int rotationCount;
    public float damping = 1.05F;
    public float centerX;
    public float handleOffset;
    public final ListenerList callbacks = new ListenerList();
    public final ListenerList callbackAlias = callbacks;
    public float width;
    public float height;
    public float dialRadius;
    public float topOffset;
    public float tickHeight;
    public float indicatorSize;
    public boolean isDragging;

    /**
     * True when the point is within radius of the rect's center line vertically, on the side
     * chosen by isTop (at or below center when true, at or above when false), and closer than
     * radius to the nearest point of the rect's horizontal span. Example: rect 0..100 with centerY
     * 10, point (110, 13), radius 5: dx 10, so 100 + 9 is not below 25 and the result is false.
     */
    public static boolean isTouchingRect(
            RectF rect, boolean isTop, float x, float y, float radius) {
        float verticalDelta = y - rect.centerY();
        return Math.abs(verticalDelta) <= radius && (isTop ? verticalDelta >= 0 : verticalDelta <= 0) &&
                (x - Math.max(rect.left, Math.min(x, rect.right))) *
                        (x - Math.max(rect.left, Math.min(x, rect.right))) +
                        verticalDelta * verticalDelta < radius * radius;
    }

    public void spin(float newRawAngle, boolean isLeftRotation) {
        // Maps the offset from the center to an angle of at most 75 degrees either side
        float angle = DurationMath.clamp(
                (this.centerX - newRawAngle) / (this.dialRadius / 2f),
                -1f,
                1f) * 1.308997F;
        // Left rotation gives π minus the angle (3π minus it, wrapped by 2π), so angle 0 becomes
        // π; right rotation keeps the angle, shifted into [0, 2π).
        angle = isLeftRotation
                ? (9.424778F - angle) % 6.2831855F
                : (angle + 6.2831855F) % 6.2831855F;
        // Damping starts at 1.05 and loses 0.0008 per spin, reaching the floor of 1 after 63
        // spins; configure() does not reset it.
        damping -= 0.0008F;
        if (damping < 1f) {
            damping = 1f;
        }

        // The vector keeps its length times damping and points along the new angle, with angle 0
        // giving (0, -length).
        float accel = (float) Math.hypot(handleX, handleY) * damping;
        handleX = (float) Math.sin(angle) * accel;
        handleY = -(float) Math.cos(angle) * accel;
        rotationCount++;
        callbacks.forEachReversed(new WidgetActionHandler2(1));
    }

    /**
     * Both bars are dialRadius wide and centered horizontally; the upper one begins topOffset
     * below the top, the lower one ends topOffset above the bottom, each tickHeight tall.
     */
    public void updateBounds() {
        float left = (width - dialRadius) / 2f;
        float top = topOffset;
        float right = left + dialRadius;
        float bottom = top + tickHeight;
        upperBounds.set(left, top, right, bottom);
        left = (width - dialRadius) / 2f;
        top = height - topOffset - tickHeight;
        right = left + dialRadius;
        bottom = height - topOffset;
        lowerBounds.set(left, top, right, bottom);
    }

    public final void configure(float density, int width, int height) {
        this.width = width;
        this.height = height;
        indicatorSize = 12f * density;
        // Radius is 96 × density kept between a seventh and a third of the width; e.g. width 1080
        // at density 3 gives 288, inside 154..360.
        dialRadius = DurationMath.clamp(96f * density, 0.14285715F * width, width * 0.33333334F);
        tickHeight = 4f * density;
        topOffset = 32f * density;
        rotationCount = 0;
        isDragging = false;
        updateBounds();
        centerX = this.width / 2f;
        handleOffset = this.height / 3f;
        // The fraction is mapped to [-1, 1] and turned into an angle in the left-rotation form, so
        // fraction 0.5 gives π.
        float angle = (9.424778F
                - (ProgressSource.instance.fraction() * 2.0F - 1.0F) * 1.308997F)
                % 6.2831855F;
        // The starting length is 0.3 × density, later scaled by damping in spin().
        float space = density * 0.3F;
        handleX = (float) Math.sin(angle) * space;
        handleY = -(float) Math.cos(angle) * space;
    }
}
