/*
 * Immutable move-to path command that holds x and y, with value equality and a matching hash.
 */
package app.core;

public final class MoveToCommand extends PathCommand {

	public final float x;

	public final float y;

	public MoveToCommand(float x, float y) {
		super(3);
		this.x = x;
		this.y = y;
	}

	@Override
	public final String toString() {
		StringBuilder builder = (new StringBuilder()).append("MoveTo(x=").append(this.x)
				.append(", y=");
		return MathUtils.finish(builder, this.y, ')');
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof MoveToCommand)) {
			return false;
		} else {
			MoveToCommand other = (MoveToCommand) o;
			// Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
			// keeps equals consistent with Float.hashCode.
			if (Float.compare(this.x, other.x) != 0) {
				return false;
			} else {
				return Float.compare(this.y, other.y) == 0;
			}
		}
	}
}
