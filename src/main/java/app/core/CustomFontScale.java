/*
 * Immutable value holding three float scales: a general scale, an alphabet scale and a clock
 * scale. It has value-style toString, hashCode and equals, plus a shared companion object.
 */
package app.core;

public final class CustomFontScale {
    public static final CustomFontScaleCompanion Companion = new CustomFontScaleCompanion();
    public final float scale;
    public final float alphabetScale;
    public final float clockScale;

    public CustomFontScale(float scale, float alphabetScale, float clockScale) {
        this.scale = scale;
        this.alphabetScale = alphabetScale;
        this.clockScale = clockScale;
    }

    public final String toString() {
        return "CustomFontScale(scale=" + this.scale + ", alphabetScale=" + this.alphabetScale + ", clockScale=" + this.clockScale + ")";
    }

    public final int hashCode() {
        // Passes the scale hash times 31 and the alphabet scale through combineHash, then adds the
        // clock scale hash.
        return Float.hashCode(this.clockScale) + Strings.combineHash(this.alphabetScale, Float.hashCode(this.scale) * 31, 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomFontScale)) {
            return false;
        }
        CustomFontScale other = (CustomFontScale) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and treats 0.0f and -0.0f as
        // different, which matches the behaviour of Float.hashCode.
        if (Float.compare(this.scale, other.scale) != 0) {
            return false;
        }
        if (Float.compare(this.alphabetScale, other.alphabetScale) != 0) {
            return false;
        }
        return Float.compare(this.clockScale, other.clockScale) == 0;
    }
}
