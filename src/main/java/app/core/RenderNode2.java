/*
 * Contract for a render node: transforms, pivot, elevation and shadow colors, outline and
 * clipping, layer setup, effects, and recording and dropping of its display list. Implementations
 * hold all state, and only hasOverlappingRendering has a default body.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Outline;

import android.graphics.RecordingCanvas;

public interface RenderNode2 {
	/**
	 * Interface fields are implicitly public, static and final, so every implementation shares
	 * this one constant.
	 */
	DefaultMode DEFAULT_VALUE = DefaultMode.NONE;

	void setAmbientShadowColor(int color);

	void setPivotX(float x);

	float getPivotX();

	/**
	 * Implementations that do not override this always report overlapping rendering.
	 */
	default boolean hasOverlappingRendering() {
		return true;
	}

	float getElevation();

	void setSpotShadowColor(long color);

	void setElevation(float elevation);

	void discardDisplayList();

	float getRotationX();

	void setLayerType(int type);

	void invalidate();

	float getRotationY();

	void recordContent(
			ContentSource source,
			Direction direction,
			ContentOptions options,
			NodePredicate predicate);

	/**
	 * Takes the outline together with a separate long bounds value rather than reading bounds from
	 * the outline alone.
	 */
	void setOutline(Outline outline, long bounds);

	float getScaleX();

	void setRenderEffect(EffectSpec effect);

	float getScaleY();

	void setScaleY(float scaleY);

	void endRecording();

	RecordingCanvas beginRecording();

	void setRotationX(float rotationX);

	float getTranslationX();

	long getUniqueId();

	int getLayerType();

	float getAlpha();

	void setLayerPaint(int type, long index, int blendMode);

	float getTranslationY();

	void setRotationY(float rotationY);

	void resetPivot();

	void releaseDisplayList();

	void setRotationZ(float rotationZ);

	long getAnimationTime();

	void clearDisplayList();

	float getTranslationZ();

	void setClipToBounds(boolean clipToBounds);

	void setBackgroundColor(long color);

	Matrix getMatrix();

	void setDisplayTag(long id);

	int getHeight();
}
