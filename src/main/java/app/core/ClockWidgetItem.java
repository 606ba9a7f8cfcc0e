/*
 * Describes a clock tile on a home screen, holding its parent, size, three margins, a colour
 * pattern and separate colour sources for hours and minutes.
 */
package app.core;

import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.clock.VerticalClockView;

public final class ClockWidgetItem extends TileData {
	public final ClockParent parent;
	public final int size, marginTop, marginLeft, marginRight;
	public final VerticalClockView.ColorPattern colorPattern;
	public final ColorSource hourColor, minuteColor;

	public ClockWidgetItem(ClockParent parent, int size, int marginTop, int marginLeft, int marginRight, VerticalClockView.ColorPattern colorPattern, ColorSource hourColor, ColorSource minuteColor) {
		this.parent=parent;
		this.size=size;
		this.marginTop=marginTop;
		this.marginLeft=marginLeft;
		this.marginRight=marginRight;
		this.colorPattern=colorPattern;
		this.hourColor=hourColor;
		this.minuteColor=minuteColor;

		// Reading the Companion field makes the JVM load and initialize ClockStyleHolder whenever
		// a clock item is built.
		ClockStyleHolder.Companion.getClass();
	}

	@Override public final int getItemType() {
		// Fixed type code for this tile kind, returned for every instance regardless of its
		// fields.
		return 74;
	}
}
