/*
 * Value object that records a width and height at a progress value t; equality, hashing and text
 * all use the three floats.
 */
package app.core;

public final class SizeAtProgress {
    public final float progress;
    public final float width;
    public final float height;

    public SizeAtProgress(float progress, float width, float height) {
        this.progress = progress;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SizeAtProgress)) {
            return false;
        }
        SizeAtProgress other = (SizeAtProgress)o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return !(Float.compare(this.progress, other.progress) != 0) && !(Float.compare(this.width, other.width) != 0) && !(Float.compare(this.height, other.height) != 0);
    }

    @Override
    public final int hashCode() {
        // The progress hash is scaled by 31 before it is mixed with width, and the height hash is
        // added last.
        return Float.hashCode(this.height) + LogMessages2.mixFloatHash(this.width, Float.hashCode(this.progress) * 31, 31);
    }

    @Override
    public final String toString() {
        return "SizeAtProgress(t=" + this.progress + ", width=" + this.width + ", height=" + this.height + ')';
    }
}
