/*
 * Immutable value for one direction run, held as start, end and a right-to-left flag; equals,
 * hashCode and toString use only these three fields, so equal runs also hash alike.
 */
package app.core;

/** A run of text from start to end that shares one direction. */
public final class BidiRun {
  public final int start;
  public final int end;
  public final boolean isRtl;

  public BidiRun(int start, int end, boolean isRtl) {
    this.start = start;
    this.end = end;
    this.isRtl = isRtl;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BidiRun)) return false;
    BidiRun that = (BidiRun) other;
    if (this.start != that.start) return false;
    if (this.end != that.end) return false;
    return this.isRtl == that.isRtl;
  }

  @Override
  public final int hashCode() {
    // Start is scaled by 31, end is folded in with the same multiplier, and the flag's hash is
    // added last.
    int result = Integer.hashCode(start) * 31;
    result = HashCodes.addInt(end, result, 31);
    return Boolean.hashCode(isRtl) + result;
  }

  @Override
  public final String toString() {
    return "BidiRun(start=" + start + ", end=" + end + ", isRtl=" + isRtl + ")";
  }
}
