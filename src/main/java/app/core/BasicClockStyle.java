/*
 * Defines a clock style as the pair of a ClockFont and an extra scale factor, reporting the fixed
 * style id 41. Equality, hashing and toString all cover both fields, so two instances with the
 * same font and scale act as one value.
 */
package app.core;

public final class BasicClockStyle extends ClockStyle {

    public final ClockFont clockFont;
    public final float extraClockScale;

    public BasicClockStyle(ClockFont clockFont, float extraClockScale) {
        this.clockFont = clockFont;
        this.extraClockScale = extraClockScale;
        // Reading Companion makes the JVM initialize ClockStyleHolder before this style is used.
        ClockStyleHolder.Companion.getClass();
    }

    @Override
    public final int getStyleId() {
        return 41;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches the Float.hashCode used in hashCode.
            return (obj instanceof BasicClockStyle)
                    && this.clockFont.equals(((BasicClockStyle) obj).clockFont)
                    && Float.compare(this.extraClockScale, ((BasicClockStyle) obj).extraClockScale) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.extraClockScale) + (this.clockFont.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BasicStyle(clockFont=" + this.clockFont + ", extraClockScale=" + this.extraClockScale + ')';
    }
}
