/*
 * Value object that names a range by owner, index and type, and builds a new StringSplitIterator
 * over it on each iterator call.
 */
package app.core;

import java.util.Iterator;

public final class ViewRange implements Iterable, ArrayIteratorBase {
	public final RangeType type;
	public final int index;
	public final RangeOwner owner;
	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof ViewRange) {
			ViewRange instance = (ViewRange) obj;
			return instance.index == index && instance.owner == owner && instance.type.equals(type);
		}
		return false;
	}
	/**
	 * equals compares owner by identity, which stays consistent with using its hashCode here. An
	 * index of 2, owner hash 5 and type hash 7 give 7 + (5 + 62) * 31 = 2084.
	 */
	@Override
	public final int hashCode() {
		return type.hashCode() + ((owner.hashCode() + (index * 31)) * 31);
	}
	@Override
	public final Iterator iterator() {
		RangeType type = this.type;
		RangeOwner owner = this.owner;
		return new StringSplitIterator(owner, index, null, type);
	}
	public ViewRange(RangeOwner owner, int offset, RangeParent data, RangeType edge) {
		this.owner = owner;
		this.index = offset;
		this.type = edge;
	}
}
