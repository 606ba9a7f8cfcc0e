/*
 * Exposes a Drawable's alpha as an Integer-typed android.util.Property, shared through INSTANCE,
 * so property-based animators read it with getAlpha and write it with setAlpha.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableAlphaProperty extends Property {
	public static final DrawableAlphaProperty INSTANCE = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");

	public DrawableAlphaProperty(Class cls, String str) {
		super(cls, str);
	}

	@Override
	public final Object get(Object obj) {
		return ((Drawable) obj).getAlpha();
	}

	@Override
	public final void set(Object obj, Object obj2) {
		((Drawable) obj).setAlpha((Integer) obj2);
	}
}
