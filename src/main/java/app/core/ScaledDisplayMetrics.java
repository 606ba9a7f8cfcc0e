/*
 * Display metrics whose pixel size is the base size divided by the constructor's scale.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScaledDisplayMetrics extends DisplayMetricsBase {

	public final float inverseScale;

	public ScaledDisplayMetrics(Context context, ScrollState scrollState, float scale) {
		super(context, scrollState);
		// Stored as a reciprocal so each lookup only multiplies; scale 2 gives 0.5, which halves
		// sizes, and scale 0 gives infinity.
		this.inverseScale = 1F / scale;
	}

	@Override
	public final float getPixelSize(DisplayMetrics applicationDisplayMetrics) {
		return super.getPixelSize(applicationDisplayMetrics) * inverseScale;
	}
}
