/*
 * Immutable snapshot of one pointer's current and previous position, press state and timestamps,
 * with only isConsumed writable so handlers can mark the change as used; toString renders the id
 * and both positions through helper formatters.
 */
package app.core;

public final class IndirectPointerInputChange {

    /**
     * Position is packed into a long and printed through PositionFormatter.formatOffset, as is
     * previousPosition.
     */
    public final long position;
    public final long pointerId;
    public final long previousPosition;
    public final long previousUptimeMillis;
    public final long uptimeMillis;
    public final float pressure;
    public final boolean pressed;
    public final boolean previousPressed;
    /**
     * Starts false and is the only mutable field; it is not a constructor parameter.
     */
    public boolean isConsumed;

    public IndirectPointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.pointerId = pointerId;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    @Override
    public final String toString() {
        return "IndirectPointerInputChange(id=" + AppUtils.pointerIdToString(this.pointerId) + ", uptimeMillis=" + this.uptimeMillis + ", position=" + PositionFormatter.formatOffset(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + PositionFormatter.formatOffset(this.previousPosition) + ", previousPressed=" + this.previousPressed + ", isConsumed=" + this.isConsumed + ')';
    }

}
