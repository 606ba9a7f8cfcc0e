/*
 * Immutable holder that pairs two span bounds and their integer offsets with a text label; the
 * constructor stores its arguments without checking them.
 */
package app.core;

public final class LabelledSpan implements SpanMarker {
	public final SpanBound start;
	public final SpanBound end;
	public final int startOffset;
	public final int endOffset;
	public final String label;
	
	public LabelledSpan(SpanBound start, SpanBound end, int startOffset, int endOffset, String label) {
		this.start = start;
		this.end = end;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.label = label;
	}
}
